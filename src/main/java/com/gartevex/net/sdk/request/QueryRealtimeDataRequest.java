/*
 * Queries live data for a charging gun and parses the response into a single RealTimeDataInfo for
 * the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.RealTimeDataInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询枪实时数据
 */
public final class QueryRealtimeDataRequest extends BaseRequest<RealTimeDataInfo> {
    public QueryRealtimeDataRequest(String params, ICallback<RealTimeDataInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<RealTimeDataInfo> getResultClass() {
        // With no parseObject override, BaseRequest parses the response using this class.
        return RealTimeDataInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/device/query_realtime_data";
    }
}
