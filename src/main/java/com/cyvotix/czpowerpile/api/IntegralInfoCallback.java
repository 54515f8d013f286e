/*
 * Wraps the AccountIntegralInfo returned by the SDK in an IntegralQueryInfoBean for the
 * PresenterCallback. Any ErrorMessage goes to ChargeDataModel.handleError along with that
 * PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AccountIntegralInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;

public final class IntegralInfoCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public IntegralInfoCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // The result is cast without a null check, so null is passed into the
        // IntegralQueryInfoBean constructor. A result of a different type throws
        // ClassCastException.
        AccountIntegralInfo accountIntegralInfo = (AccountIntegralInfo) result;
        this.callback.onSuccess(new IntegralQueryInfoBean(accountIntegralInfo));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
