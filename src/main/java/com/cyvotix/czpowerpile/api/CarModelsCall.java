/*
 * Delivers a raw list from the SDK to the PresenterCallback and sends failures to
 * ChargeDataModel.handleError. The list elements are neither checked nor converted here.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

import java.util.ArrayList;
import java.util.List;

public final class CarModelsCall implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public CarModelsCall(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        List list = (List) result;
        // Putting an empty ArrayList in place of null keeps null lists off the success path. An
        // empty list from the SDK passes through as that same empty list.
        if (list == null) {
            list = new ArrayList();
        }
        this.callback.onSuccess(list);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
