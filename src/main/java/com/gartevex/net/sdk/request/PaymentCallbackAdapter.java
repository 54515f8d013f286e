/*
 * Adapts UserPaymentRequest's typed result to an ISDKCallback. Errors pass through unchanged, and
 * on success the payload is dropped, so the caller only gets a no-argument onSuccess.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 回调包装类 支付接口的返回结果不需要对外暴露
 * {@link UserPaymentRequest}
 */
final class PaymentCallbackAdapter implements ICallback<Object> {
    final ISDKCallback callback;

    PaymentCallbackAdapter(ISDKCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        callback.onSuccess();
    }

    @Override
    public void onError(ErrorMessage msg) {
        callback.onError(msg);
    }
}
