/*
 * Sends a start-charge command with the given body. The caller is told only whether it succeeded,
 * via the adapter that ignores the result.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 开始充电
 */
public final class StartChargeRequest extends BaseRequest<Object> {
    public StartChargeRequest(String bodyContent, ISDKCallback isdkCallback) {
        super(bodyContent, new StartChargeCallbackAdapter(isdkCallback));
    }

    @Override
    public final Class getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/device/set_start_charge";
    }
}
