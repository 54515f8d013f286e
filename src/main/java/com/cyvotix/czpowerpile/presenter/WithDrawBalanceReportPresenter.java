/*
 * Loads withdrawal records for a WithdrawalRecordView one page at a time. requestFlag allows only
 * one request at once: both entry points return early while a request is pending, and both
 * callbacks clear the flag. firstQueryReport restarts from the first page and loadMoreReport
 * continues from the current one. mPage moves forward only on a non-empty page; an empty page
 * shows a "no more data" toast instead.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.WithdrawalRecordView;

import java.util.List;

public class WithDrawBalanceReportPresenter extends BasePresenter<WithdrawalRecordView> {
    private ChargeDataModel mModel;
    private int mPage = 0;

    private int mSize = 20;

    /**
     * Set while a query is in flight and cleared in both callbacks.
     */
    private boolean requestFlag = false;

    public WithDrawBalanceReportPresenter(WithdrawalRecordView view) {
        super(view);
        mModel = new ChargeDataModel();
    }

    public void firstQueryReport() {
        // The flag is checked before mPage is reset, so a refresh during a pending load does not
        // rewind the page that load will later advance.
        if(requestFlag)
            return;
        mPage = 0;
        queryWithDrawalReport();
    }

    public void loadMoreReport() {
        queryWithDrawalReport();
    }

    private void queryWithDrawalReport() {
        if(requestFlag)
            return;
        requestFlag = true;
        mView.showLoadingDialog();
        // Example: with mPage 0 this requests page 1 of 20 records, and a non-empty result moves
        // mPage to 1.
        mModel.queryWithDrawalRecod(mPage + 1, mSize, new PresenterCallback<List<WithDrawalRecordBean>>(this) {
            @Override
            public void onSuccess(List<WithDrawalRecordBean> data) {
                requestFlag = false;
                mView.closeLoadingDialog();
                mView.stopRefreshing();
                if(data.isEmpty()){
                    mView.showInfoToast("没有更多数据");
                }else{
                    mPage++;
                    mView.showWithdrawalRecords(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                requestFlag = false;
                mView.stopRefreshing();
                mView.closeLoadingDialog();
                // The server text is shown as is, without the PresenterHelper mapping that other
                // presenters use.
                mView.showErrorToast(errMsg);
            }
        });
    }
}
