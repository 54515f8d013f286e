/*
 * Adapts LogoutRequest's result to an ISDKCallback and runs the SDK's inner logout step on success
 * before it tells the caller.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 回调包装类 登出接口例外
 * {@link LogoutRequest}
 */
final class LogoutCallbackAdapter implements ICallback<Object> {
    final ISDKCallback callback;

    LogoutCallbackAdapter(ISDKCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        // Runs before the caller's onSuccess, so this step is already done when the caller is
        // notified. On error it is never run.
        GarteVexNetSDK.innerLlogout();
        callback.onSuccess();
    }

    @Override
    public void onError(ErrorMessage msg) {
        callback.onError(msg);
    }
}
