/*
 * Fetches the discount breakdown of a charging order and parses the response into a ResultJson
 * holding a list of OrderBonusInfo for the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderBonusInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 获取充电订单优惠明细
 */
public final class QueryOrderBonusRequest extends BaseRequest<List<OrderBonusInfo>> {
    public QueryOrderBonusRequest(String params, ICallback<List<OrderBonusInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<OrderBonusInfo>> getResultClass() {
        // Returns null because no Class object can express the list type. OrderBonusInfo.class
        // goes to result2List in parseObject instead.
        return null;
    }

    @Override
    protected ResultJson<List<OrderBonusInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, OrderBonusInfo.class);
    }


    @Override
    public String buildRequest() {
        return "/charging/v1/user/query_order_bonus";
    }
}
