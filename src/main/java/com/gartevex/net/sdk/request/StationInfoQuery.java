/*
 * Queries a charging station's information. The reply is parsed into one ChargingStationInfo and
 * delivered unchanged to the caller's callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 电站信息查询
 */
public final class StationInfoQuery extends BaseRequest<ChargingStationInfo> {
    public StationInfoQuery(String bodyContent, ICallback<ChargingStationInfo> callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<ChargingStationInfo> getResultClass() {
        return ChargingStationInfo.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/device/query_station_info";
    }
}
