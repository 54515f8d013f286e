/*
 * Fetches the group-buying entry list and parses the response into a ResultJson holding a list of
 * ActivityGroupInfo for the supplied callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

/**
 * 获取拼团入口列表
 */
public final class QueryGroupListRequest extends BaseRequest<List<ActivityGroupInfo>> {
    public QueryGroupListRequest(String params, ICallback<List<ActivityGroupInfo>> callback) {
        super(params, callback);
    }

    @Override
    public Class<List<ActivityGroupInfo>> getResultClass() {
        // Returns null because the list result is parsed in parseObject, which supplies
        // ActivityGroupInfo.class to result2List.
        return null;
    }

    @Override
    protected ResultJson<List<ActivityGroupInfo>> parseObject(String data) {
        return EasyJSON.result2List(data, ActivityGroupInfo.class);
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/group/group/list";
    }
}
