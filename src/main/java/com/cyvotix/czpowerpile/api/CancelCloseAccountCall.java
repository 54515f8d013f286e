/*
 * Adapts a result-less net SDK callback to a PresenterCallback, reporting success as the string
 * "suc". Each error's code and message go straight to onError, without the token or data-resolve
 * routing of ChargeDataModel.handleError.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class CancelCloseAccountCall implements ISDKCallback {
    final UserModel presenter;
    final PresenterCallback callback;

    public CancelCloseAccountCall(UserModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onSuccess("suc");
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(), error.getMessage());
    }
}
