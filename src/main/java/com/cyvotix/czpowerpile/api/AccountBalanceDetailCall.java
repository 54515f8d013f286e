/*
 * Adapts an SDK ICallback for account balance details to a PresenterCallback. On success it wraps
 * each AccountBalanceDetailInfo in an AccountBalanceDetailInfoBean and forwards the new list. On
 * error it forwards the error code and message. It holds the ChargeDataModel and callback given at
 * construction.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AccountBalanceDetailInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountBalanceDetailInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class AccountBalanceDetailCall implements ICallback {
    public AccountBalanceDetailCall(ChargeDataModel presenter, PresenterCallback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        List resultList = (List) result;
        List analysisResult = new ArrayList();
        // A null or empty result still reaches the callback, as an empty list rather than null. A
        // non-List result or an element of another type throws ClassCastException.
        if ((resultList != null) && (!resultList.isEmpty())) {
            for (int i = 0; i < resultList.size(); i++)
                analysisResult.add(new AccountBalanceDetailInfoBean((AccountBalanceDetailInfo) resultList.get(i)));

        }
        callback.onSuccess(analysisResult);
    }

    @Override
    public final void onError(ErrorMessage errorMessage) {
        // Passes the error straight through instead of the shared error handler
        callback.onError(errorMessage.getCode(), errorMessage.getMessage());
    }

    final ChargeDataModel presenter;
    final PresenterCallback callback;
}
