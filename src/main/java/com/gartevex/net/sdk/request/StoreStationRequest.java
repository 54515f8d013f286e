/*
 * Marks a charging station as a favourite, using the given body. The adapter reports only success
 * or an error to the caller.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * @Description: 收藏充电站
 */
public final class StoreStationRequest extends BaseRequest<Object> {

    public StoreStationRequest(String bodyContent, ISDKCallback callback) {
        super(bodyContent, new StoreStationCallbackAdapter(callback));
    }

    @Override
    public final Class<Object> getResultClass() {
        return Object.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/user/set_store_station";
    }
}
