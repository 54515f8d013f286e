/*
 * Posts a user's payment for a charging order. The caller's ISDKCallback is wrapped in
 * PaymentCallbackAdapter, so the parsed payload is never handed on and only success or an error is
 * reported.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 充电订单用户支付
 */
public final class UserPaymentRequest extends BaseRequest<Object> {
    public UserPaymentRequest(String params, ISDKCallback callback) {
        super(params, new PaymentCallbackAdapter(callback));
    }

    @Override
    public Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/user_payment";
    }
}
