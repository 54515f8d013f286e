/*
 * Posts to the group search path and returns the matching groups as a list of ActivityGroupInfo.
 * The list is produced by the parseObject override below rather than from a result class.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.json.EasyJSON;
import com.gartevex.net.sdk.json.ResultJson;

import java.util.List;

public final class SearchGroupRequest extends BaseRequest<List<ActivityGroupInfo>> {
    public SearchGroupRequest(String requestJson, ICallback<List<ActivityGroupInfo>> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/group/search/group";
    }

    /**
     * A Class object cannot express List of ActivityGroupInfo, so null is returned here, and
     * parseObject passes the element type to result2List.
     */
    @Override
    public final Class<List<ActivityGroupInfo>> getResultClass() {
        return null;
    }

    @Override
    protected final ResultJson<List<ActivityGroupInfo>> parseObject(String jsonCode) {
        return EasyJSON.result2List(jsonCode, ActivityGroupInfo.class);
    }
}
