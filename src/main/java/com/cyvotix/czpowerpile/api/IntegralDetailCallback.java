/*
 * Wraps an AccountIntegralList from the SDK in an IntegralDetailJSON and hands it to the
 * PresenterCallback. Failures are passed to ChargeDataModel.handleError with the same
 * PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AccountIntegralList;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.IntegralDetailJSON;

public final class IntegralDetailCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public IntegralDetailCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // A null result is not filtered out, so the IntegralDetailJSON constructor receives null.
        // A result of another type throws ClassCastException here.
        AccountIntegralList accountIntegralList = (AccountIntegralList) result;
        this.callback.onSuccess(new IntegralDetailJSON(accountIntegralList));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
