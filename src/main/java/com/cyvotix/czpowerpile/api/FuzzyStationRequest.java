/*
 * Adapts an SDK ICallback for a fuzzy station search. Each ChargingStationInfo in the result is
 * wrapped in a ChargingStationInfoBean, keeping its order, and the list is passed to the
 * PresenterCallback. Errors go to ChargeDataModel.handleError.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class FuzzyStationRequest implements ICallback {
    public FuzzyStationRequest(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        List resultList = (List) result;
        List analysisResult = new ArrayList();
        if ((resultList != null) && (!resultList.isEmpty())) {
            // The size is read once before looping, so for a result of 3 stations j runs 0, 1, 2
            // and three beans are added. A null or empty result leaves the list empty.
            for (int size = resultList.size(), i = size,
                    j = 0; j < i; j++)
                analysisResult.add(new ChargingStationInfoBean((ChargingStationInfo) resultList.get(j)));

        }
        callback.onSuccess(analysisResult);
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, callback);
    }

    final ChargeDataModel presenter;
    final PresenterCallback callback;
}
