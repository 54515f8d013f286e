/*
 * Adapts the SDK's callback for the plug-charge car list to PresenterCallback. The list is
 * forwarded on success, and errors are handed to ChargeDataModel.handleError together with the
 * caller's callback.
 */
package com.cyvotix.czpowerpile.api2;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;

import java.util.ArrayList;
import java.util.List;

public final class QueryPlugChargeCarListCallback implements ICallback<List<PlugChargeCarInfo>> {
    final ChargeDataModel presenter;
    final PresenterCallback callback;

    public QueryPlugChargeCarListCallback(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSuccess(List<PlugChargeCarInfo> result) {
        // A null list becomes an empty ArrayList, so the callback never receives null and callers
        // can iterate without a check.
        if (result == null) {
            result = new ArrayList<>();
        }
        callback.onSuccess(result);
    }

    @Override
    public void onError(ErrorMessage error) {
        ChargeDataModel.handleError(error, callback);
    }
}
