/*
 * Fetches parking-space records for cars that are parked and plugged in, and parses the response
 * into a ResultJson holding a list of PlugChargeCarInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 车位信息（在停插的车辆）
 */
public final class QueryPlugChargeCarListRequest extends BaseRequest<List<PlugChargeCarInfo>> {
    public QueryPlugChargeCarListRequest(String params, ICallback<List<PlugChargeCarInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<PlugChargeCarInfo>> getResultClass() {
        // Null because a Class cannot carry the list's element type. PlugChargeCarInfo.class is
        // supplied to result2List in parseObject below.
        return null;
    }

    @Override
    protected ResultJson<List<PlugChargeCarInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, PlugChargeCarInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/vehicle/query_plug_charge_car_list";
    }
}
