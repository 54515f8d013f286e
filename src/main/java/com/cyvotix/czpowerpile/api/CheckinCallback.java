/*
 * Adapts an SDK ICallback for a check-in request. The result is cast to Boolean and handed on
 * unchanged, and errors go to ChargeDataModel.handleError with the same PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;

public final class CheckinCallback implements ICallback {
    public CheckinCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        // A null result passes through as null, and a non-Boolean result throws
        // ClassCastException.
        Boolean resultList = (Boolean) result;
        callback.onSuccess(resultList);
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, callback);
    }

    final ChargeDataModel presenter;
    final PresenterCallback callback;
}
