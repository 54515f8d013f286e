/*
 * Queries rotation adverts and returns them as a list.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.RotationAdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * @Description: 轮播广告查询
 */
public final class RotationAdvertQuery extends BaseRequest<List<RotationAdvertInfo>> {
    public RotationAdvertQuery(String bodyContent, ICallback<List<RotationAdvertInfo>> callback) {
        super(bodyContent, callback);
    }

    @Override
    protected final ResultJson<List<RotationAdvertInfo>> parseResult(String responseContent) {
        // A Class object cannot express List<RotationAdvertInfo>, so the element class is given to
        // result2List here instead of using getResultClass.
        return EasyJSON.result2List(responseContent, RotationAdvertInfo.class);
    }

    /**
     * Returns null because parsing never reads it: parseResult is overridden and passes its own
     * element class.
     */
    @Override
    public final Class<List<RotationAdvertInfo>> getResultClass() {
        //  此处返回 null，列表结果由 parseResult 解析
        return null;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/activity/query_rotation_advert";
    }
}
