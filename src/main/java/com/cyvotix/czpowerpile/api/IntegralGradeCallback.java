/*
 * Maps each IntegralGradeInfo in an SDK list to an IntegralGradeInfoBean and passes the resulting
 * list to the PresenterCallback, keeping the input order. Errors are routed to
 * ChargeDataModel.handleError with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.IntegralGradeInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.IntegralGradeInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class IntegralGradeCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public IntegralGradeCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        List<IntegralGradeInfo> list = (List<IntegralGradeInfo>) result;
        ArrayList arrayList = new ArrayList();
        // Null and empty results both lead to an empty list, so the PresenterCallback always gets
        // a list. Five grade records produce five beans, and two give two.
        if (list != null && !list.isEmpty()) {
            for (IntegralGradeInfo integralGradeInfo : list) {
                arrayList.add(new IntegralGradeInfoBean(integralGradeInfo));
            }
        }
        this.callback.onSuccess(arrayList);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
