/*
 * Turns ICallback outcomes into SDK callback calls for registration. The parsed user object never
 * reaches the caller, only the fact of success or the error.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 用户注册
 */
final class RegisterCallbackAdapter implements ICallback {
    final ISDKCallback sdkCallback;

    RegisterCallbackAdapter(ISDKCallback callback) {
        sdkCallback = callback;
    }

    @Override
    public final void onError(ErrorMessage errorMsg) {
        sdkCallback.onError(errorMsg);
    }

    @Override
    public final void onSuccess(Object result) {
        sdkCallback.onSuccess();
    }
}
