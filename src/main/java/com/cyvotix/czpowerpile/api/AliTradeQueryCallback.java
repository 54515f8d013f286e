/*
 * Adapts a net SDK string callback to a PresenterCallback. On success the string is passed through
 * unchanged. Errors go through ChargeDataModel.handleError, so token and data-resolve failures
 * reach their own handlers.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class AliTradeQueryCallback implements ICallback<String> {
    final ChargeDataModel presenter;
    final PresenterCallback callback;

    public AliTradeQueryCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        ChargeDataModel.handleError(error, callback);
    }
}
