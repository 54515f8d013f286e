/*
 * Turns the SDK's list of ChargingPileInfo into ChargingPileInfoBean objects in the same order and
 * hands that list to a PresenterCallback; errors go on as the ErrorMessage's code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ChargingPileInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingPileInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class ChargingPileListCallback implements ICallback<List<ChargingPileInfo>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public ChargingPileListCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<ChargingPileInfo> result) {
        // Null input yields an empty list; each element, null ones included, goes to the bean
        // constructor, so an n-item result gives an n-item list.
        List<ChargingPileInfoBean> for_reses=new ArrayList<>();
        if(result!=null) {
            int size=result.size();
            for(int i=0;i<size;i++) {
                ChargingPileInfoBean resultBean=new ChargingPileInfoBean(result.get(i));
                for_reses.add(resultBean);

            }
        }
        callback.onSuccess(for_reses);

    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
