/*
 * Posts to the group station info path and hands the callback the response data parsed as an
 * ActivityGroupStationInfo. The URL and the error handling come from BaseRequest.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ActivityGroupStationInfo;
import com.gartevex.net.sdk.callback.ICallback;

public final class GroupStationInfoRequest extends BaseRequest<ActivityGroupStationInfo> {
    public GroupStationInfoRequest(String requestJson, ICallback<ActivityGroupStationInfo> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/group/station/group/info";
    }

    @Override
    public final Class<ActivityGroupStationInfo> getResultClass() {
        return ActivityGroupStationInfo.class;
    }
}
