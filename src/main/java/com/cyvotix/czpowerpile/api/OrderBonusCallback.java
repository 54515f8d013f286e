/*
 * Wraps SDK OrderBonusInfo results as OrderBonusInfoBean objects for the app's PresenterCallback,
 * passing SDK errors along as their code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.OrderBonusInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderBonusInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class OrderBonusCallback implements ICallback<List<OrderBonusInfo>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public OrderBonusCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<OrderBonusInfo> result) {
        List<OrderBonusInfoBean> for_bonus=new ArrayList<>();
        // Null and empty results both skip the loop, and the caller gets an empty list in either
        // case, never null.
        if (result != null && !result.isEmpty()) {
            int size=result.size();
            for(int i=0;i<size;i++){
                OrderBonusInfo infoBean=result.get(i);
                OrderBonusInfoBean resultBean=new OrderBonusInfoBean(infoBean);
                for_bonus.add(resultBean);
            }
        }
        // The list always goes to onSuccess with one bean per SDK item in the same order, so two
        // bonus entries arrive as a two-element list.
        callback.onSuccess(for_bonus);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
