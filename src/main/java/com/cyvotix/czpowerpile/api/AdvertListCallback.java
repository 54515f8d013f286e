/*
 * Adapts an SDK callback that delivers a list of AdvertInfo to the app's PresenterCallback,
 * wrapping each item in an AdvertInfoBean and forwarding SDK errors as a code and message pair.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AdvertInfo;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;

import java.util.ArrayList;
import java.util.List;

public final class AdvertListCallback implements ICallback<List<AdvertInfo>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public AdvertListCallback(ChargeDataModel presenter,PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<AdvertInfo> result) {
        // A fresh list is always passed on, so a null result from the SDK reaches the caller as an
        // empty list rather than null.
        List<AdvertInfoBean> for_reses=new ArrayList<>();
        if(result!=null) {
            int size=result.size();
            for(int i=0;i<size;i++) {
                AdvertInfo infoBean=result.get(i);
                AdvertInfoBean resultBean=new AdvertInfoBean(infoBean);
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
