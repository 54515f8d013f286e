/*
 * Queries the account balance endpoint with the given params and parses the response into a single
 * AccountBalanceInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountBalanceInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询账户余额及充值列表
 */
public final class QueryAccountBalanceRequest extends BaseRequest<AccountBalanceInfo> {
    public QueryAccountBalanceRequest(String params, ICallback<AccountBalanceInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<AccountBalanceInfo> getResultClass() {
        // There is no parseObject override here, so parsing is left to BaseRequest with this
        // class.
        return AccountBalanceInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_account_balance";
    }
}
