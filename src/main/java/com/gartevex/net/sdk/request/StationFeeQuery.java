/*
 * Queries a charging station's fee information, parsed as a single ChargingStationFeeListInfo
 * object and handed straight to the caller's callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingStationFeeListInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 电站计费查询
 */
public final class StationFeeQuery extends BaseRequest<ChargingStationFeeListInfo> {
    public StationFeeQuery(String bodyContent, ICallback<ChargingStationFeeListInfo> callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<ChargingStationFeeListInfo> getResultClass() {
        return ChargingStationFeeListInfo.class;
    }

    @Override
    public final String buildRequest() {
        // The path segment mixes case ("Fee"), so it must match the server route exactly as
        // written.
        return "/charging/v1/device/query_station_Fee_info";
    }
}
