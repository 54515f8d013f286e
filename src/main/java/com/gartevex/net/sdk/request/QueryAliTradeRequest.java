/*
 * Posts to the Alipay trade query path and parses the response data as a TradeQueyInfoJson. The
 * callback is a raw ICallback, so its type is not checked.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.json.TradeQueyInfoJson;
import com.gartevex.net.sdk.callback.ICallback;

public final class QueryAliTradeRequest extends BaseRequest<TradeQueyInfoJson> {
    public QueryAliTradeRequest(String requestJson, ICallback iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/alipay/query_ali_trade";
    }

    @Override
    public final Class getResultClass() {
        return TradeQueyInfoJson.class;
    }
}
