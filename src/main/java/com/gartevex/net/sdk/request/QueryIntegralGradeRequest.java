/*
 * Fetches the points ranking and parses the response into a ResultJson holding a list of
 * IntegralGradeInfo, which is delivered to the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.IntegralGradeInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 *积分榜
 */
public final class QueryIntegralGradeRequest extends BaseRequest<List<IntegralGradeInfo>> {
    public QueryIntegralGradeRequest(String params, ICallback<List<IntegralGradeInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<IntegralGradeInfo>> getResultClass() {
        // Null because no Class object can express List<IntegralGradeInfo>. The element class is
        // passed to result2List in parseObject instead.
        return null;
    }

    @Override
    protected ResultJson<List<IntegralGradeInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, IntegralGradeInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/integral/grade";
    }
}
