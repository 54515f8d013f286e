/*
 * Queries vehicle models and parses the response into a list of VehicleBrandInfo, the same element
 * type the brand query uses, for the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 查询车型
 */
public final class QueryCarModelRequest extends BaseRequest<List<VehicleBrandInfo>> {
    public QueryCarModelRequest(String params, ICallback<List<VehicleBrandInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<VehicleBrandInfo>> getResultClass() {
        // Null because no Class object can name List<VehicleBrandInfo>. The element class goes to
        // result2List in parseObject instead.
        return null;
    }

    @Override
    protected ResultJson<List<VehicleBrandInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, VehicleBrandInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/vehicle/query_car_model";
    }
}
