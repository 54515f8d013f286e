/*
 * Queries information for one charging gun and parses the response into a single ChargingGunInfo
 * for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingGunInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询枪信息
 */
public final class QueryGunInfoRequest extends BaseRequest<ChargingGunInfo> {
    public QueryGunInfoRequest(String params, ICallback<ChargingGunInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class getResultClass() {
        return ChargingGunInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/device/query_gun_info";
    }
}
