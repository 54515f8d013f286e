/*
 * Queries the detail of one charging order and parses the response into a single OrderDetailInfo
 * for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderDetailInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 查询充电订单详情
 */
public final class QueryOrderDetailRequest extends BaseRequest<OrderDetailInfo> {
    public QueryOrderDetailRequest(String params, ICallback<OrderDetailInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class getResultClass() {
        return OrderDetailInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/query_order_detail";
    }
}
