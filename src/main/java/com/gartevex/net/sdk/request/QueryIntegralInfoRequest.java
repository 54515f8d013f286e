/*
 * Fetches the user's points information and parses the response into a single AccountIntegralInfo
 * for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountIntegralInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 *积分信息
 */
public final class QueryIntegralInfoRequest extends BaseRequest<AccountIntegralInfo> {
    public QueryIntegralInfoRequest(String params, ICallback<AccountIntegralInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<AccountIntegralInfo> getResultClass() {
        // With no parseObject override, BaseRequest parses the result using this class.
        return AccountIntegralInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/integral/query/info";
    }
}
