/*
 * Starts a file download without a logged-in user, since it never calls getCurrentUser, and it
 * fixes debug to false.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.DownloadTask;
import com.gartevex.net.sdk.callback.IDownloadListener;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.util.CheckParamUtils;

/** 
 * <p> Class:FileDownloadApi </p>
 * <p> Description: 文件下载接口管理类，这个类是不需要登录的</p>
 */
public final class FileDownloadApi extends ApiBase implements DataManager {

    public FileDownloadApi() {
        super(false);
    }

    @Override
    public Cancelable downloadFile(String url,String dirName,String suffix, boolean fileSizeEnable, final IDownloadListener callBack) {

        if(CheckParamUtils.isParamEmpty(callBack,url,dirName)){
            return null;
        }

        // DownloadTask takes suffix before dirName, the reverse of this method's order; suffix is
        // not checked and may be null.
        DownloadTask task =  new DownloadTask(url,suffix,dirName,callBack);
        task.start();
        return task;
    }
}
