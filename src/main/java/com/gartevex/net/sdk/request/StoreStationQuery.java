/*
 * Queries the user's favourite charging stations and returns them as a list.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.StoreStationInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * @Description: 查询收藏的充电站列表
 */
public final class StoreStationQuery extends BaseRequest<List<StoreStationInfo>> {
    public StoreStationQuery(String bodyContent, ICallback<List<StoreStationInfo>> callback) {
        super(bodyContent, callback);
    }

    @Override
    protected final ResultJson<List<StoreStationInfo>> parseResult(String responseContent) {
        // Because a Class cannot carry List<StoreStationInfo>, the element class goes to
        // result2List here instead of through getResultClass.
        return EasyJSON.result2List(responseContent, StoreStationInfo.class);
    }

    /**
     * Null is never used for parsing, since parseResult is overridden with its own element type.
     */
    @Override
    public final Class<List<StoreStationInfo>> getResultClass() {
        //  此处返回 null，列表结果由 parseResult 解析
        return null;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_store_station";
    }
}
