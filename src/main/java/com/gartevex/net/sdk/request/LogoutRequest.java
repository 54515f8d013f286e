/*
 * Posts the logout endpoint with the given params. The caller's ISDKCallback is wrapped in
 * LogoutCallbackAdapter, so a success also triggers the SDK's inner logout.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 注销
 */
public final class LogoutRequest extends BaseRequest<Object> {
    public LogoutRequest(String params, ISDKCallback callback) {
        super(params, new LogoutCallbackAdapter(callback));
    }

    @Override
    public Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/set_login_out";
    }
}
