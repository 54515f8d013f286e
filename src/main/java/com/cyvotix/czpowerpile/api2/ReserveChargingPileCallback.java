/*
 * Adapts an SDK callback with no result data to PresenterCallback. Success is reported with the
 * fixed string "success", and an ErrorMessage is given to ChargeDataModel.handleError along with
 * the caller's callback.
 */
package com.cyvotix.czpowerpile.api2;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;

public final class ReserveChargingPileCallback implements ISDKCallback {
    final ChargeDataModel presenter;
    final PresenterCallback callback;

    public ReserveChargingPileCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess("success");
    }

    @Override
    public void onError(ErrorMessage error) {
        ChargeDataModel.handleError(error, callback);
    }
}
