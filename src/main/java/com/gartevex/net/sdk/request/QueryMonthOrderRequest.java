/*
 * Fetches the user's charging order history and parses the response into a ResultJson holding a
 * list of OrderMonthInfo for the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderMonthInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 用户充电订单历史记录
 */
public final class QueryMonthOrderRequest extends BaseRequest<List<OrderMonthInfo>> {
    public QueryMonthOrderRequest(String params, ICallback<List<OrderMonthInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<OrderMonthInfo>> getResultClass() {
        // Returns null because the list is parsed in parseObject, which passes
        // OrderMonthInfo.class to result2List.
        return null;
    }

    @Override
    protected ResultJson<List<OrderMonthInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, OrderMonthInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/order/query_month_order";
    }
}
