/*
 * Applies to withdraw the user's balance with the given body. The reply is parsed into a
 * WithdrawBalanceInfo and passed directly to the caller's callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.WithdrawBalanceInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 申请余额提现
 */
public final class WithdrawBalanceRequest extends BaseRequest<WithdrawBalanceInfo> {
    public WithdrawBalanceRequest(String bodyContent, ICallback<WithdrawBalanceInfo> callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<WithdrawBalanceInfo> getResultClass() {
        return WithdrawBalanceInfo.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_withdraw_balance";
    }
}
