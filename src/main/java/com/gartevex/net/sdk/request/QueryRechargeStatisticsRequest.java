/*
 * Yearly top-up-totals request: it gives BaseRequest the endpoint path and RechargeStatisticsInfo
 * as the class the response data is parsed into. The prepared params and the callback pass
 * straight through to BaseRequest.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.RechargeStatisticsInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 年度充值统计
 */
public final class QueryRechargeStatisticsRequest extends BaseRequest<RechargeStatisticsInfo> {
    public QueryRechargeStatisticsRequest(String params, ICallback<RechargeStatisticsInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<RechargeStatisticsInfo> getResultClass() {
        return RechargeStatisticsInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_recharge_statistics";
    }
}
