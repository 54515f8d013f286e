/*
 * Searches for the stations nearest to the coordinates in params and parses the response into a
 * ResultJson holding a list of ChargingStationInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 根据坐标就近搜索电桩
 */
public final class QueryNearestDistanceStationRequest extends BaseRequest<List<ChargingStationInfo>> {
    public QueryNearestDistanceStationRequest(String params, ICallback<List<ChargingStationInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<ChargingStationInfo>> getResultClass() {
        // Null because a Class object cannot name a parameterised List. ChargingStationInfo.class
        // is passed to result2List in parseObject below.
        return null;
    }

    @Override
    protected ResultJson<List<ChargingStationInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, ChargingStationInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/device/query_nearest_distance_station";
    }
}
