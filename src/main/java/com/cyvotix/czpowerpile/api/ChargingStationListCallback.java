/*
 * Converts an SDK list of ChargingStationInfo records into ChargingStationInfoBean objects, one
 * per element in the same order, and hands the new list to the PresenterCallback. Errors are
 * routed to ChargeDataModel.handleError.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class ChargingStationListCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public ChargingStationListCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        List list = (List) result;
        ArrayList arrayList = new ArrayList();
        // A null result skips the loop and delivers an empty list rather than null.
        if (list != null) {
            // The size is read once, so the loop covers exactly the elements present at that
            // point; a list of four gives beans for indices 0 to 3. Each element is cast, so an
            // element of another type throws ClassCastException.
            int size = list.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(new ChargingStationInfoBean((ChargingStationInfo) list.get(i)));
            }
        }
        this.callback.onSuccess(arrayList);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
