/*
 * Queries a WeChat Pay trade and parses the reply into a TradeQueyInfoJson.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.json.TradeQueyInfoJson;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 微信交易查询
 */
public final class WxTradeQuery extends BaseRequest<TradeQueyInfoJson> {
    /**
     * The raw ICallback parameter means the compiler does not check that the callback accepts
     * TradeQueyInfoJson.
     */
    public WxTradeQuery(String bodyContent, ICallback callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<TradeQueyInfoJson> getResultClass() {
        return TradeQueyInfoJson.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/wxpay/query_wx_trade";
    }
}
