/*
 * Creates a WeChat Pay trade with the given body. The reply is parsed into a WXTradePayment and
 * handed unchanged to the caller's callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.WXTradePayment;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 微信支付接口
 */
public final class WxTradePaymentRequest extends BaseRequest<WXTradePayment> {
    public WxTradePaymentRequest(String bodyContent, ICallback<WXTradePayment> callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<WXTradePayment> getResultClass() {
        return WXTradePayment.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/wxpay/set_wx_trade_payment";
    }
}
