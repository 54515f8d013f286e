/*
 * Sends a stop-charge command with the given body. Only success or an error reaches the caller,
 * since the adapter discards the parsed result.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 停止充电
 */
public final class StopChargeRequest extends BaseRequest<Object> {
    public StopChargeRequest(String bodyContent, ISDKCallback isdkCallback) {
        super(bodyContent, new StopChargeCallbackAdapter(isdkCallback));
    }

    @Override
    public final Class getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/device/set_stop_charge";
    }
}
