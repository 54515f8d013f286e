/*
 * Queries station distances from the user endpoint and parses the response into a ResultJson
 * holding a list of StationDistanceInfo, which goes to the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.StationDistanceInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 查询场站距离
 */
public final class QueryDistanceStationRequest extends BaseRequest<List<StationDistanceInfo>> {
    public QueryDistanceStationRequest(String params, ICallback<List<StationDistanceInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<StationDistanceInfo>> getResultClass() {
        // Null because a Class cannot carry the list's element type. StationDistanceInfo.class is
        // handed to result2List in parseObject below.
        return null;
    }

    @Override
    protected ResultJson<List<StationDistanceInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, StationDistanceInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_distance_station";
    }
}
