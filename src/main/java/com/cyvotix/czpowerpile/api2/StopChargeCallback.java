package com.cyvotix.czpowerpile.api2;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api.ChargeDataPresenter;

public final class StopChargeCallback implements ISDKCallback {
    final ChargeDataPresenter presenter;
    final PresenterCallback callback;

    public StopChargeCallback(ChargeDataPresenter presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess("success");
    }

    @Override
    public void onError(ErrorMessage error) {
        ChargeDataPresenter.handleError(error, callback);
    }
}
