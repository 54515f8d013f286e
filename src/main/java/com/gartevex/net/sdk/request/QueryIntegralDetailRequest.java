/*
 * Fetches the points detail and parses the response into one AccountIntegralList object, not a
 * list, for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountIntegralList;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 积分明细
 */
public final class QueryIntegralDetailRequest extends BaseRequest<AccountIntegralList> {
    public QueryIntegralDetailRequest(String params, ICallback<AccountIntegralList> callback) {
        super(params, callback);
    }

    @Override
    public Class<AccountIntegralList> getResultClass() {
        // No parseObject override exists here, so this class drives BaseRequest's parsing of the
        // single result.
        return AccountIntegralList.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/integral/detail";
    }
}
