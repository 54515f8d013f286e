/*
 * Fetches the advert list from the activity endpoint and turns the response into a ResultJson
 * holding a list of AdvertInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 广告
 */
public final class QueryAdvertInfoRequest extends BaseRequest<List<AdvertInfo>> {
    public QueryAdvertInfoRequest(String params, ICallback<List<AdvertInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<AdvertInfo>> getResultClass() {
        // Null because a list type has no usable Class object. AdvertInfo.class is given to
        // result2List in parseObject instead.
        return null;
    }

    @Override
    protected ResultJson<List<AdvertInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, AdvertInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/activity/query_advert_info";
    }
}
