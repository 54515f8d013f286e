/*
 * Posts to the Alipay trade payment path and parses the response data as an AliTradePayment. The
 * callback is a raw ICallback, so its type is unchecked.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AliTradePayment;
import com.gartevex.net.sdk.callback.ICallback;

public final class SetAliTradePaymentRequest extends BaseRequest<AliTradePayment> {
    public SetAliTradePaymentRequest(String requestJson, ICallback iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/alipay/set_ali_trade_payment";
    }

    @Override
    public final Class getResultClass() {
        return AliTradePayment.class;
    }
}
