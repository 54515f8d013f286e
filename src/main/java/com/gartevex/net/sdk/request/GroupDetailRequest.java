/*
 * Posts to the group detail path and parses the response data as an ActivityGroupDetail. The URL
 * building and the error reporting come from BaseRequest.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ActivityGroupDetail;
import com.gartevex.net.sdk.callback.ICallback;

public final class GroupDetailRequest extends BaseRequest<ActivityGroupDetail> {
    public GroupDetailRequest(String requestJson, ICallback<ActivityGroupDetail> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/group/group/detail";
    }

    @Override
    public final Class<ActivityGroupDetail> getResultClass() {
        return ActivityGroupDetail.class;
    }
}
