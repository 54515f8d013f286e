/*
 * Adapts an SDK callback that returns a Boolean to PresenterCallback. The Boolean is forwarded as
 * is, without a null check, and errors are handed to ChargeDataModel.handleError together with the
 * caller's callback.
 */
package com.cyvotix.czpowerpile.api2;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;

public final class DelPlugChargeCarCallback implements ICallback<Boolean> {
    final ChargeDataModel presenter;
    final PresenterCallback callback;

    public DelPlugChargeCarCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Boolean result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        ChargeDataModel.handleError(error, callback);
    }
}
