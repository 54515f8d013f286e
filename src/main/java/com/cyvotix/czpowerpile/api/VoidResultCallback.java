/*
 * Forwards completion of a no-result SDK call to a PresenterCallback with a null value, and SDK
 * errors as code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class VoidResultCallback implements ISDKCallback {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public VoidResultCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess() {
        // Null is the success payload here, so the receiver must not dereference the value it
        // gets.
        callback.onSuccess(null);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
