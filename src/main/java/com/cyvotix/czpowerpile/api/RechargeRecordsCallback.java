/*
 * Converts the SDK's account recharge records into AccountRechargeRecordBean objects and passes
 * the resulting list to a PresenterCallback; an SDK error is relayed as its code and message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.AccountRechargeRecord;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountRechargeRecordBean;

import java.util.ArrayList;
import java.util.List;

public final class RechargeRecordsCallback implements ICallback<List<AccountRechargeRecord>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public RechargeRecordsCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<AccountRechargeRecord> result) {
        // Starts empty and is always delivered, so a null result shows up as an empty list.
        List<AccountRechargeRecordBean> for_rets=new ArrayList<>();
        if(result!=null) {
            // Size is read once before the loop; with four records, indexes 0 to 3 are wrapped in
            // order.
            int size=result.size();
            for(int i=0;i<size;i++){
                AccountRechargeRecord infoBean=result.get(i);
                AccountRechargeRecordBean resultBean=new AccountRechargeRecordBean(infoBean);
                for_rets.add(resultBean);

            }
        }
        callback.onSuccess(for_rets);
    }

    @Override
    public void onError(ErrorMessage error) {
        callback.onError(error.getCode(),error.getMessage());
    }
}
