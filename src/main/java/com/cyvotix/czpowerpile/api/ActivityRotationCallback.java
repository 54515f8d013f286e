/*
 * Adapts an SDK callback that delivers rotation advert records into PresenterCallback calls. Each
 * RotationAdvertInfo in the result is wrapped in an ActivityRotationInfoBean and the new list is
 * passed on. Errors go to ChargeDataModel.handleError with the same PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.RotationAdvertInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ActivityRotationInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRotationCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public ActivityRotationCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        // A result that is not a list throws ClassCastException here. An element of the wrong type
        // fails only inside the loop.
        List<RotationAdvertInfo> list = (List<RotationAdvertInfo>) result;
        ArrayList arrayList = new ArrayList();
        // A null or empty result yields an empty list, so the PresenterCallback always receives a
        // non-null list. Three records give three beans in the same order.
        if (list != null && !list.isEmpty()) {
            for (RotationAdvertInfo rotationAdvertInfo : list) {
                arrayList.add(new ActivityRotationInfoBean(rotationAdvertInfo));
            }
        }
        this.callback.onSuccess(arrayList);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
