/*
 * Queries the service-fee amount detail of an order and parses the response into a single
 * OrderTradeServiceHistroy for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderTradeServiceHistroy;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询订单服务费金额详请
 */
public final class QueryOrderServiceDetailRequest extends BaseRequest<OrderTradeServiceHistroy> {
    public QueryOrderServiceDetailRequest(String params, ICallback<OrderTradeServiceHistroy> callback) {
        super(params, callback);
    }

    @Override
    public Class getResultClass() {
        return OrderTradeServiceHistroy.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/query_order_service_detail";
    }
}
