/*
 * Wraps a single SDK OrderServiceInfo in an OrderServiceInfoBean before handing it to a
 * PresenterCallback, and forwards SDK errors as code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.OrderServiceInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderServiceInfoBean;

public final class OrderServiceCallback implements ICallback<OrderServiceInfo> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public OrderServiceCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(OrderServiceInfo result) {
        // No null check is made here; the SDK result goes to the OrderServiceInfoBean constructor
        // as it is.
        OrderServiceInfoBean resultBean = new OrderServiceInfoBean(result);
        callback.onSuccess(resultBean);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
