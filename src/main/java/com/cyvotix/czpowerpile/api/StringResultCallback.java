/*
 * Passes a String result from the SDK to the PresenterCallback unchanged and routes errors to
 * ChargeDataModel.handleError with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class StringResultCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public StringResultCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // Null passes the cast and is delivered as null. A result of any other type throws
        // ClassCastException rather than being converted to text.
        String str = (String) result;
        this.callback.onSuccess(str);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
