/*
 * Adapts an SDK callback for a QQ user status check to the app's PresenterCallback. A successful
 * CheckQQUserStatusInfo is passed on unchanged, and an ErrorMessage is split into its code and
 * message for the presenter.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class CheckQqStatusCallback implements ICallback<CheckQQUserStatusInfo> {
    final UserModel presenter;
    final PresenterCallback callback;

    public CheckQqStatusCallback(UserModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(CheckQQUserStatusInfo result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(), error.getMessage());
    }
}
