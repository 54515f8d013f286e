/*
 * Wraps the ActivityGroupStationInfo returned by the SDK in a StationGroupInfoBean for the
 * PresenterCallback. Any ErrorMessage goes to ChargeDataModel.handleError together with that
 * PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ActivityGroupStationInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.StationGroupInfoBean;

public final class StationGroupRequest implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public StationGroupRequest(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // The cast accepts null, which is then handed to the StationGroupInfoBean constructor. Any
        // type other than ActivityGroupStationInfo throws ClassCastException before the
        // PresenterCallback runs.
        ActivityGroupStationInfo activityGroupStationInfo = (ActivityGroupStationInfo) result;
        this.callback.onSuccess(new StationGroupInfoBean(activityGroupStationInfo));
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
