/*
 * Relays the SDK's Boolean result to the PresenterCallback unchanged and hands errors to
 * ChargeDataModel.handleError, passing the PresenterCallback along.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class DelCarCall implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public DelCarCall(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // Only a Boolean or null result is accepted, and other types fail with ClassCastException.
        // Null reaches the PresenterCallback as null rather than false.
        Boolean bool = (Boolean) result;
        this.callback.onSuccess(bool);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
