/*
 * Turns the WXTradePayment returned by the SDK into a WXPaymentBean for the PresenterCallback. Any
 * ErrorMessage goes to ChargeDataModel.handleError together with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.WXTradePayment;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.WXPaymentBean;

public final class WXPaymentCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public WXPaymentCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // No null check is made, so a null result is handed to the WXPaymentBean constructor. Any
        // other type throws ClassCastException here.
        WXTradePayment wXTradePayment = (WXTradePayment) result;
        this.callback.onSuccess(new WXPaymentBean(wXTradePayment));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
