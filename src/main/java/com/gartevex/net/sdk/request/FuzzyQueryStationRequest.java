/*
 * Sends the fuzzy station-name search to its endpoint and parses the response into a ResultJson
 * holding a list of ChargingStationInfo, which goes to the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 通过场站名称模糊搜索场站
 */
public final class FuzzyQueryStationRequest extends BaseRequest<List<ChargingStationInfo>> {
    public FuzzyQueryStationRequest(String params, ICallback<List<ChargingStationInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<ChargingStationInfo>> getResultClass() {
        // Returns null because a Class object cannot carry the list's element type. The element
        // class is passed to result2List in parseObject below instead.
        return null;
    }

    @Override
    protected ResultJson<List<ChargingStationInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, ChargingStationInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/device/fuzzy_query_station";
    }
}
