/*
 * Yearly charging-totals request: it gives BaseRequest the endpoint path and
 * ChargingStatisticsInfo as the class the response data is parsed into. The prepared params and
 * the callback pass straight through to BaseRequest.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingStatisticsInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 年度充电统计
 */
public final class QueryChargingStatisticsRequest extends BaseRequest<ChargingStatisticsInfo> {
    public QueryChargingStatisticsRequest(String params, ICallback<ChargingStatisticsInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<ChargingStatisticsInfo> getResultClass() {
        return ChargingStatisticsInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/query_charging_statistics";
    }
}
