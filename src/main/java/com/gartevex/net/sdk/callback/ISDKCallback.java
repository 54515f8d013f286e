package com.gartevex.net.sdk.callback;

import com.gartevex.net.sdk.callback.base.IErrorCallback;

/**
 * SDK初始化回调
 */
public interface ISDKCallback extends IErrorCallback {

    /**
     * SDK初始化成功后会通过该方法反馈
     */
    public void onSuccess();
}
