/*
 * Adapts ICallback to the SDK callback for the favourite-station request. The parsed result is
 * dropped, and the error message is forwarded unchanged.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;

/**
 * 收藏充电站
 */
final class StoreStationCallbackAdapter implements ICallback<Object> {
    final ISDKCallback sdkCallback;

    StoreStationCallbackAdapter(ISDKCallback callback) {
        sdkCallback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        sdkCallback.onSuccess();
    }

    @Override
    public final void onError(ErrorMessage errorMsg) {
        sdkCallback.onError(errorMsg);
    }
}
