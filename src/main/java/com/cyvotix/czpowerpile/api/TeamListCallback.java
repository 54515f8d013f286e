/*
 * Converts an SDK list of ActivityGroupInfo records into TeamPageInfoBean objects, one per record
 * in input order, and delivers that list to the PresenterCallback. Errors are routed to
 * ChargeDataModel.handleError.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ActivityGroupInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.TeamPageInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class TeamListCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public TeamListCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        List<ActivityGroupInfo> list = (List<ActivityGroupInfo>) result;
        ArrayList arrayList = new ArrayList();
        // Null and empty results both give an empty list, so the PresenterCallback never sees
        // null. Three group records become three beans, and an element of the wrong type throws
        // ClassCastException inside the loop.
        if (list != null && !list.isEmpty()) {
            for (ActivityGroupInfo activityGroupInfo : list) {
                arrayList.add(new TeamPageInfoBean(activityGroupInfo));
            }
        }
        this.callback.onSuccess(arrayList);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
