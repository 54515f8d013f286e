/*
 * Fetches the vehicle list for the given params and parses the response into a ResultJson holding
 * a list of CarInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.CarInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 车辆信息列表
 */
public final class QueryCarListRequest extends BaseRequest<List<CarInfo>> {
    public QueryCarListRequest(String params, ICallback<List<CarInfo> >callback) {
        super(params, callback);
    }

    @Override
    public Class<List<CarInfo>> getResultClass() {
        // Null because the list result is parsed in parseObject, which passes CarInfo.class to
        // result2List.
        return null;
    }

    @Override
    protected ResultJson<List<CarInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, CarInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/vehicle/query_car_list";
    }
}
