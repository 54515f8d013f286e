/*
 * Posts to the reset-password path. The constructor wraps the ISDKCallback in ForwardSdkCallback,
 * so success arrives without a value.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

public final class SetResetAccountPwdRequest extends BaseRequest<Object> {
    public SetResetAccountPwdRequest(String requestJson, ISDKCallback sdkCallback) {
        super(requestJson, new ForwardSdkCallback(sdkCallback));
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_reset_account_pwd";
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }
}
