/*
 * Wraps an SDK callback for the reservation request. onSuccess ignores its argument, and errors go
 * through untouched.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 预约充电桩
 */
final class ReserveCallbackAdapter implements ICallback<Object> {
    final ISDKCallback sdkCallback;

    ReserveCallbackAdapter(ISDKCallback callback) {
        sdkCallback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        sdkCallback.onSuccess();
    }

    @Override
    public final void onError(ErrorMessage errorMsg) {
        sdkCallback.onError(errorMsg);
    }
}
