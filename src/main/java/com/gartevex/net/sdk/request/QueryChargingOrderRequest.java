/*
 * Queries the order that is currently charging and parses the response into a single
 * OrderChargingInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询正在充电订单
 */
public final class QueryChargingOrderRequest extends BaseRequest<OrderChargingInfo> {
    public QueryChargingOrderRequest(String params, ICallback<OrderChargingInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<OrderChargingInfo> getResultClass() {
        // No parseObject override exists here, so BaseRequest parses the single result with this
        // class.
        return OrderChargingInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/query_charging_order";
    }
}
