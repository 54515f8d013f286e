/*
 * Requests a charging-pile reservation with the given body. Success carries no data to the caller,
 * since the adapter forwards only the bare success or the error.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 预约充电桩
 */
public final class ReserveChargingPileRequest extends BaseRequest<Object> {
    public ReserveChargingPileRequest(String bodyContent, ISDKCallback isdkCallback) {
        super(bodyContent, new ReserveCallbackAdapter(isdkCallback));
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/reserve_charging_pile";
    }
}
