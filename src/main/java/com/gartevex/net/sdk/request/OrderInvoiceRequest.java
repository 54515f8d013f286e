/*
 * Posts an order-invoice application with the given body. The result is typed as Object, and the
 * adapter only reports success or the error message.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 申请订单发票
 */
public final class OrderInvoiceRequest extends BaseRequest<Object> {
    public OrderInvoiceRequest(String bodyContent, ISDKCallback callback) {
        super(bodyContent, new OrderInvoiceCallbackAdapter(callback));
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_order_invoice";
    }
}
