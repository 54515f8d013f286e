/*
 * Passes ICallback outcomes to the SDK callback for the SMS request. The result is dropped on
 * success, and the error message is relayed as is.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 获取短信
 */
final class SmsCallbackAdapter implements ICallback<Object> {
    final ISDKCallback sdkCallback;

    SmsCallbackAdapter(ISDKCallback callback) {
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
