/*
 * Maps a list of SDK OrderMonthInfo items to OrderMonthInfoBean objects and delivers them through
 * a PresenterCallback, with errors forwarded as code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.OrderMonthInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderMonthInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class OrderMonthListCallback implements ICallback<List<OrderMonthInfo>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public OrderMonthListCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<OrderMonthInfo> result) {
        List<OrderMonthInfoBean> for_order=new ArrayList<>();
        // A null or empty result leaves for_order empty, so onSuccess still fires, with an empty
        // list instead of null.
        if (result != null && !result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                OrderMonthInfo infoBean = result.get(i);
                // Each bean is made from one SDK item and appended in index order, so five items
                // in give five beans out.
                OrderMonthInfoBean resultBean = new OrderMonthInfoBean(infoBean);
                for_order.add(resultBean);

            }
        }
        callback.onSuccess(for_order);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
