/*
 * Queries the user's withdrawal records and returns them as a list.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.WithDrawalInfoRecord;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * @Description: 查询提现记录
 */
public final class WithdrawalRecordQuery extends BaseRequest<List<WithDrawalInfoRecord>> {
    public WithdrawalRecordQuery(String bodyContent, ICallback<List<WithDrawalInfoRecord>> callback) {
        super(bodyContent, callback);
    }

    @Override
    protected final ResultJson<List<WithDrawalInfoRecord>> parseResult(String responseContent) {
        // A Class object cannot name List<WithDrawalInfoRecord>, so the element class is passed to
        // result2List directly.
        return EasyJSON.result2List(responseContent, WithDrawalInfoRecord.class);
    }

    /**
     * Returns null because the overridden parseResult never consults it.
     */
    @Override
    public final Class<List<WithDrawalInfoRecord>> getResultClass() {
        //  此处返回 null，列表结果由 parseResult 解析
        return null;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_withdrawal_record";
    }
}
