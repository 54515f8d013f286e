/*
 * Reduces an SDK WithdrawBalanceInfo result to its success field before passing it to a
 * PresenterCallback; SDK errors are forwarded as code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.WithdrawBalanceInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class WithdrawBalanceCallback implements ICallback<WithdrawBalanceInfo> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public WithdrawBalanceCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(WithdrawBalanceInfo result) {
        // Only the success field is sent on and the rest of the result is dropped; reading the
        // field throws if the result is null.
        callback.onSuccess(result.success);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
