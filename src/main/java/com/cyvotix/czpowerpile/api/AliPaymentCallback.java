/*
 * Turns an SDK payment result into an AliPaymentBean for the PresenterCallback, and sends failures
 * through ChargeDataModel.handleError along with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AliTradePayment;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AliPaymentBean;

public final class AliPaymentCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public AliPaymentCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // The result must be an AliTradePayment or null, and any other type throws
        // ClassCastException. A null result is still wrapped, so the AliPaymentBean constructor
        // receives null.
        AliTradePayment aliTradePayment = (AliTradePayment) result;
        this.callback.onSuccess(new AliPaymentBean(aliTradePayment));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
