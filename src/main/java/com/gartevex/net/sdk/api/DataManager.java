package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.callback.IDownloadListener;
import com.gartevex.net.sdk.callback.base.Cancelable;

public interface DataManager {
    /**
     * 下载文件
     *
     * @param downloadUrl        下载路径
     * @param storageLocationDir 存储路径
     * @param storageName        存储文件名称
     * @param isResume           是否继续传输
     * @param listener           下载文件过程监听器
     */
    Cancelable downloadFile(String downloadUrl, String storageLocationDir, String storageName, boolean isResume, IDownloadListener listener);
}
