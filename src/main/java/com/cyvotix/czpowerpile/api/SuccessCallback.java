/*
 * Adapts an ISDKCallback, whose success carries no value, to the PresenterCallback, which takes
 * one. Errors go to ChargeDataModel.handleError with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class SuccessCallback implements ISDKCallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public SuccessCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ISDKCallback
    public void onSuccess() {
        // With no result to forward, the fixed string "success" is sent, so every success reaches
        // the PresenterCallback with that same non-null value.
        this.callback.onSuccess("success");
    }

    @Override // com.gartevex.net.sdk.callback.ISDKCallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
