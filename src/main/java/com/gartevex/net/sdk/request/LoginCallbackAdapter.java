/*
 * Bridges the typed ICallback that request classes expect to the payload-free ISDKCallback given
 * to SetLoginRequest. Errors are forwarded unchanged and the success data is dropped.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 回调包装类 登陆返回结果的回调接受者。SDK封装不对外暴露 {@link ICallback}-->{@link ISDKCallback}
 * {@link SetLoginRequest}
 */
final class LoginCallbackAdapter implements ICallback {

    final ISDKCallback callback;

    LoginCallbackAdapter(ISDKCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onError(ErrorMessage msg) {
        callback.onError(msg);
    }

    @Override
    public void onSuccess(Object data) {
        // The parsed login data is ignored, so the caller only learns that login succeeded.
        callback.onSuccess();
    }
}
