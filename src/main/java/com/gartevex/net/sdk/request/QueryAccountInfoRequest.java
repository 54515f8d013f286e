/*
 * Posts to the account info query path and hands the callback the response data parsed as an
 * AccountInfo. Base URL and errors are handled by BaseRequest.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountInfo;
import com.gartevex.net.sdk.callback.ICallback;

public final class QueryAccountInfoRequest extends BaseRequest<AccountInfo> {
    public QueryAccountInfoRequest(String requestJson, ICallback<AccountInfo> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_account_info";
    }

    @Override
    public final Class<AccountInfo> getResultClass() {
        return AccountInfo.class;
    }
}
