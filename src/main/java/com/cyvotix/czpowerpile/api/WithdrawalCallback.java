/*
 * Passes the SDK's WithDrawalInfo result to a PresenterCallback as it is, without wrapping it in a
 * bean, and relays errors as code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.WithDrawalInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class WithdrawalCallback implements ICallback<WithDrawalInfo> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public WithdrawalCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(WithDrawalInfo result) {
        // The SDK object itself reaches the presenter, unlike the list adapters that convert each
        // item to an app bean.
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
