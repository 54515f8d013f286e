/*
 * Wraps the AdvertInfo returned by the SDK in an AdvertInfoBean and delivers it to the
 * PresenterCallback. Errors are handed to ChargeDataModel.handleError together with that
 * PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;

public final class QueryPopupCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public QueryPopupCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // There is no null check, so a null result is passed to the AdvertInfoBean constructor. A
        // result that is not an AdvertInfo throws ClassCastException.
        AdvertInfo advertInfo = (AdvertInfo) result;
        this.callback.onSuccess(new AdvertInfoBean(advertInfo));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
