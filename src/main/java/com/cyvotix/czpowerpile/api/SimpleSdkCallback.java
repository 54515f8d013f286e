/*
 * Adapts an SDK ISDKCallback, whose success carries no data, to a PresenterCallback. Success is
 * reported as the fixed string "success", and errors go to ChargeDataModel.handleError.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class SimpleSdkCallback implements ISDKCallback {
    public SimpleSdkCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // Callers get a String here, not a list or Boolean as the other adapters send.
        callback.onSuccess("success");
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, callback);
    }

    final ChargeDataModel presenter;
    final PresenterCallback callback;
}
