/*
 * Requests the query_thire_bundling_status path and parses its data as a List of
 * ThirdBindStatusInfo through result2List.
 */
package com.gartevex.net.sdk.request;

import android.support.annotation.Nullable;

import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

public final class ThirdBindStatusRequest extends BaseRequest<List<ThirdBindStatusInfo>> {

    public ThirdBindStatusRequest(@Nullable String requestJson, ICallback<List<ThirdBindStatusInfo>> callback) {
        super(requestJson, callback);
    }

    @Override
    protected final ResultJson<List<ThirdBindStatusInfo>> parseObject(String jsonString) {
        // A list result needs result2List, since List<ThirdBindStatusInfo> has no single Class to
        // drive result2Object.
        return EasyJSON.result2List(jsonString,
                ThirdBindStatusInfo.class
        );
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/query_thire_bundling_status";
    }

    @Override
    public final Class<List<ThirdBindStatusInfo>> getResultClass() {
        // Not read by the parseObject override above, so returning null does not affect parsing
        // here.
        return null;
    }
}
