/*
 * Posts to the launch-group path, parses the response data as a Boolean and hands it to the
 * callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ICallback;

public final class LaunchGroupRequest extends BaseRequest<Boolean> {
    public LaunchGroupRequest(String requestJson, ICallback<Boolean> iCallback) {
        super(requestJson, iCallback);
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/group/launch/group";
    }

    @Override
    public final Class<Boolean> getResultClass() {
        return Boolean.class;
    }
}
