/*
 * Queries the charging piles of a station and delivers them as a list.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ChargingPileInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * @Description: 电站桩查询
 */
public final class StationPileQuery extends BaseRequest<List<ChargingPileInfo>> {
    public StationPileQuery(String bodyContent, ICallback<List<ChargingPileInfo>> callback) {
        super(bodyContent, callback);
    }

    @Override
    protected final ResultJson<List<ChargingPileInfo>> parseResult(String responseContent) {
        // A list type cannot be named by one Class object, so result2List receives
        // ChargingPileInfo as the element type.
        return EasyJSON.result2List(responseContent, ChargingPileInfo.class);
    }

    /**
     * Null is returned because the overridden parseResult supplies its own element class and never
     * reads this.
     */
    @Override
    public final Class<List<ChargingPileInfo>> getResultClass() {
        //  此处返回 null，列表结果由 parseResult 解析
        return null;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/device/query_station_Pile_info";
    }
}
