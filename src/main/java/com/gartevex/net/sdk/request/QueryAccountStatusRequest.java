/*
 * Queries the account status and parses it as an AccountStatus. The constructor wraps the caller's
 * Integer callback in StatusCallback, so the caller receives only the status value.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountStatus;
import com.gartevex.net.sdk.callback.ICallback;

public final class QueryAccountStatusRequest extends BaseRequest<AccountStatus> {
    public QueryAccountStatusRequest(String requestJson, ICallback<Integer> callback) {
        super(requestJson, new StatusCallback(callback));
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_account_status";
    }

    @Override
    public final Class<AccountStatus> getResultClass() {
        return AccountStatus.class;
    }
}
