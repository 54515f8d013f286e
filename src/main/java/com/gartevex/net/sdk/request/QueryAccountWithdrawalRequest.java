/*
 * Queries the account withdrawal endpoint with the given params and parses the response into one
 * WithDrawalInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询账户提现信息
 */
public final class QueryAccountWithdrawalRequest extends BaseRequest<WithDrawalInfo> {
    public QueryAccountWithdrawalRequest(String params, ICallback<WithDrawalInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<WithDrawalInfo> getResultClass() {
        // With no parseObject override, this class is what BaseRequest parses the single result
        // into.
        return WithDrawalInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_account_withdrawal";
    }
}
