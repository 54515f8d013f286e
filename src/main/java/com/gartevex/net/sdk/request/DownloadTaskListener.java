/*
 * Turns download callbacks into IDownloadListener events for its DownloadTask. task.downloadStatus
 * remembers the last status sent, so each change is reported once. task.listener is read afresh
 * before each call, so a cancel, which nulls it, silences later events.
 */
package com.gartevex.net.sdk.request;

import com.b.a_2;
import com.gartevex.net.sdk.annotation.DownloadFileStatus;
import com.gartevex.net.sdk.callback.IDownloadListener;
import com.gartevex.net.sdk.util.LogUtils;

final class DownloadTaskListener extends com.b.b.d {

    final DownloadTask task;

    DownloadTaskListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgressMain(int percent, long downloadBytes, long totalBytes, boolean done) {
        IDownloadListener listener = task.listener;
        // The first progress event after any other status reports DOWNLOADING once, before the
        // progress itself.
        if (task.downloadStatus != DownloadFileStatus.DOWNLOADING && listener != null) {
            task.downloadStatus = DownloadFileStatus.DOWNLOADING;
            listener.onDownloadStatus(null, DownloadFileStatus.DOWNLOADING);
        }

        // Read again so that a listener nulled in the meantime is not called.
        listener = task.listener;
        if (listener != null) {
            // Equal byte counts force done to true: 500 of 500 with done false is still reported
            // as done, and so is 0 of 0.
            if (downloadBytes == totalBytes) {
                listener.onProgress(percent, downloadBytes, totalBytes, true);
            } else {
                listener.onProgress(percent, downloadBytes, totalBytes, done);
            }
        }
    }

    @Override
    public final void onResponseMain(String filePath, a_2 response) {
        if (response.a()) {
            //下载完成
            String state = task.downloader.e;
            // The state text in task.downloader.e is mapped to a DownloadFileStatus; unknown text
            // maps to -1.
            int status;
            switch (state) {
                case "COMPLETED":
                    status = DownloadFileStatus.COMPLETED;
                    break;
                case "PAUSE":
                    status = DownloadFileStatus.PAUSE;
                    break;
                case "DOWNLOADING":
                    status = DownloadFileStatus.DOWNLOADING;
                    break;
                case "INIT":
                    status = DownloadFileStatus.INIT;
                    break;
                default:
                    status = -1;
                    break;
            }
            IDownloadListener listener = task.listener;
            if (task.downloadStatus != status && listener != null) {
                task.downloadStatus = status;
                // Only this call passes a file argument, response.s; every other status event
                // passes null.
                listener.onDownloadStatus(response.s, status);
            }
        } else {
            //下载失败
            LogUtils.e("下载文件失败 ：" + response.s);
            IDownloadListener listener = task.listener;
            // FAILED is sent once, however many failures arrive.
            if (task.downloadStatus != DownloadFileStatus.FAILED && listener != null) {
                task.downloadStatus = DownloadFileStatus.FAILED;
                listener.onDownloadStatus(null, DownloadFileStatus.FAILED);
            }
        }
    }
}
