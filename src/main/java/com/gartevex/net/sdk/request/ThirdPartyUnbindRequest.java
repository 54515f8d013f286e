/*
 * Sends a third-party unbind request. The reply is parsed as a Boolean, and BooleanCallbackAdapter
 * casts it and forwards it to the caller's ICallback<Boolean>.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 第三方解绑
 */
public final class ThirdPartyUnbindRequest extends BaseRequest<Boolean> {
    public ThirdPartyUnbindRequest(String bodyContent, ICallback<Boolean> callback) {
        super(bodyContent, new BooleanCallbackAdapter(callback));
    }

    @Override
    public final Class<Boolean> getResultClass() {
        return Boolean.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/thire_unbundling";
    }
}
