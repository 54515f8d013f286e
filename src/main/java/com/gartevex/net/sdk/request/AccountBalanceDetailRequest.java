/*
 * Requests the account-balance detail path and parses its data as a List of
 * AccountBalanceDetailInfo.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.bean.AccountBalanceDetailInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

public final class AccountBalanceDetailRequest extends BaseRequest<List<AccountBalanceDetailInfo>> {

    public AccountBalanceDetailRequest(@Nullable String requestJson, ICallback<List<AccountBalanceDetailInfo>> callback) {
        super(requestJson, callback);
    }

    @Override
    protected final ResultJson<List<AccountBalanceDetailInfo>> parseObject(String jsonString){
        // result2List is needed because List<AccountBalanceDetailInfo> has no single Class that
        // result2Object could use.
        return EasyJSON.result2List(jsonString,
                AccountBalanceDetailInfo.class
        );
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_account_balance_detail";
    }

    @Override
    public final Class<List<AccountBalanceDetailInfo>> getResultClass() {
        // This parseObject does not read resultClass, so the null returned here is not used on
        // that path.
        return null;
    }

}
