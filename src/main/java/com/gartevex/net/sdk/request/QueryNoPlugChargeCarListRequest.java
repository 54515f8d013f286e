/*
 * Fetches parking-space records for cars without a plugged-in gun and parses the response into a
 * ResultJson holding a list of NoPlugChargeCarInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 车位信息(未插枪的车辆)
 */
public final class QueryNoPlugChargeCarListRequest extends BaseRequest<List<NoPlugChargeCarInfo>> {
    public QueryNoPlugChargeCarListRequest(String params, ICallback<List<NoPlugChargeCarInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<NoPlugChargeCarInfo>> getResultClass() {
        // Null because the list's element type cannot be a Class here. parseObject hands
        // NoPlugChargeCarInfo.class to result2List instead.
        return null;
    }

    @Override
    protected ResultJson<List<NoPlugChargeCarInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, NoPlugChargeCarInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/vehicle/query_no_plug_charge_car_list";
    }
}
