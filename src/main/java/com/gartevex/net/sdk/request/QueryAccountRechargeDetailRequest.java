/*
 * Posts to the account recharge detail path and returns the response data as a list of
 * AccountRechargeRecord. The list is built by the parseObject override, not through
 * getResultClass.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AccountRechargeRecord;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

public final class QueryAccountRechargeDetailRequest extends BaseRequest<List<AccountRechargeRecord>> {
    public QueryAccountRechargeDetailRequest(String requestJson, ICallback<List<AccountRechargeRecord>> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_account_recharge_detail";
    }

    /**
     * A Class object cannot carry the list's element type, so null is returned here, and the
     * element type is supplied to result2List below instead.
     */
    @Override
    public final Class<List<AccountRechargeRecord>> getResultClass() {
        return null;
    }

    @Override
    protected final ResultJson<List<AccountRechargeRecord>> parseObject(String jsonCode) {
        return EasyJSON.result2List(jsonCode, AccountRechargeRecord.class);
    }
}
