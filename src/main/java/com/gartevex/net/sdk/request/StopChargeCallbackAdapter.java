/*
 * Relays the stop-charge outcome to the SDK callback. On success the parsed value is ignored, and
 * error messages go through as received.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 停止充电
 */
final class StopChargeCallbackAdapter implements ICallback<Object> {
    final ISDKCallback sdkCallback;

    StopChargeCallbackAdapter(ISDKCallback callback) {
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
