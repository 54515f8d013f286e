/*
 * Receives per-file download progress (an index, bytes done against total bytes, and a finished
 * flag) and per-URL status with the file count.
 */
package com.gartevex.net.sdk.callback;

public interface IDownloadListener {

    public void onProgress(int index, long downloadBytes, long allBtyes, boolean isFinished);

    /**
     * 文件下载
     * @param url                    下载文件链接
     * @param downloadFileTotalCount 下载文件总数
     */
    public void onDownloadStatus(String url, int downloadFileTotalCount);
}
