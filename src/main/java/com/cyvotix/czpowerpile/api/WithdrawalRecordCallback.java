/*
 * Maps each WithDrawalInfoRecord in an SDK list to a WithDrawalRecordBean, keeping the input
 * order, and delivers the new list to the PresenterCallback. Failures are handed to
 * ChargeDataModel.handleError with that PresenterCallback.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.WithDrawalInfoRecord;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;

import java.util.ArrayList;
import java.util.List;

public final class WithdrawalRecordCallback implements ICallback {
    final PresenterCallback callback;
    final ChargeDataModel presenter;

    public WithdrawalRecordCallback(ChargeDataModel chargeDataPresenter, PresenterCallback presenterCallback) {
        this.presenter = chargeDataPresenter;
        this.callback = presenterCallback;
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onSuccess(Object result) {
        List<WithDrawalInfoRecord> list = (List<WithDrawalInfoRecord>) result;
        ArrayList arrayList = new ArrayList();
        // Null and empty results both produce an empty list, so the PresenterCallback always
        // receives a list. Four withdrawal records give four beans, and an element of another type
        // throws ClassCastException in the loop.
        if (list != null && !list.isEmpty()) {
            for (WithDrawalInfoRecord withDrawalInfoRecord : list) {
                arrayList.add(new WithDrawalRecordBean(withDrawalInfoRecord));
            }
        }
        this.callback.onSuccess(arrayList);
    }

    @Override // com.gartevex.net.sdk.callback.ICallback
    public void onError(ErrorMessage errorMessage) {
        ChargeDataModel.handleError(errorMessage, this.callback);
    }
}
