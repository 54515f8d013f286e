/*
 * Converts SDK InvoiceRecord lists into InvoiceRecordBean lists for a PresenterCallback and
 * forwards failures as a code plus message.
 */
package com.cyvotix.czpowerpile.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.InvoiceRecord;
import com.gartevex.net.sdk.callback.ICallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.InvoiceRecordBean;

import java.util.ArrayList;
import java.util.List;

public final class InvoiceRecordsCallback implements ICallback<List<InvoiceRecord>> {
    final ChargeDataModel presenter;

    final PresenterCallback callback;

    public InvoiceRecordsCallback(ChargeDataModel presenter, PresenterCallback callback){
        this.presenter=presenter;
        this.callback=callback;
    }

    @Override
    public void onSuccess(List<InvoiceRecord> result) {
        // The output list is built even when the SDK passes null, so the presenter receives an
        // empty list in that case.
        List<InvoiceRecordBean> for_reses=new ArrayList<>();
        if(result!=null) {
            // Items keep their SDK order, so three records become three beans at indexes 0 to 2.
            for (int i = 0; i < result.size(); i++) {
                InvoiceRecordBean resultBean = new InvoiceRecordBean(result.get(i));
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
