/*
 * Relays an SDK Boolean result and any SDK error straight to a PresenterCallback, splitting the
 * ErrorMessage into its code and message for the onError call.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class BooleanCallback implements ICallback<Boolean> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public BooleanCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }


    @Override
    public void onSuccess(Boolean result) {
        // The Boolean is passed unchanged, null included.
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
