/*
 * Passes the network SDK's download events to DownloadService. Each progress tick updates the
 * service's notification. A done flag ends foreground mode, posts a clearable finished notice and
 * calls the completion callback. Status changes clear the service's downloadCall, then install the
 * APK on COMPLETED or report FAILED.
 */
package com.cyvotix.czpowerpile.upload;

import com.gartevex.net.sdk.annotation.DownloadFileStatus;
import com.gartevex.net.sdk.callback.IDownloadListener;
import com.cyvotix.czpowerpile.config.AppConfig;

public final class DownloadListener implements IDownloadListener {

    public DownloadListener(DownloadService service) {
        this.service = service;
    }

    final DownloadService service;

    @Override
    public final void onProgress(int progress, long bytesWritten, long contentLength, boolean done) {

        AppConfig.isDebuggable();

        String title = "正在下载APK文件";
        service.updateNotification(title, progress);

        if (done) {
            // 下载完成，取消前台服务
            service.stopForeground(true);
            String str_download_complete = "下载完成";
            // -1 skips the progress text and the ongoing and no-clear flags in updateNotification,
            // so the finished notice can be cleared.
            service.updateNotification(str_download_complete, -1);
            if(service.callback != null) {
                service.callback.onComplete();
            }
        }
    }

    @Override
    public final void onDownloadStatus(String localPath, int status) {
        AppConfig.isDebuggable();
        switch (status) {
            case DownloadFileStatus.COMPLETED:
                // A null downloadCall lets onStartCommand start a new download.
                service.downloadCall = null;
                ApkInstaller.install(service.context, localPath);
                break;
            case DownloadFileStatus.FAILED:
                service.downloadCall = null;
                if(service.callback != null) {
                    service.callback.onFailed();
                }
                break;
            default:
                break;
        }
    }
}
