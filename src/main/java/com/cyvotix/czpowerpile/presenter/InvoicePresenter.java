/*
 * Pages through either account recharge records or invoice records via the SDK user manager and
 * hands each page to an InvoiceRecordView. Both lists share one pageNum counter. refreshInvoice
 * resets it to zero before loading, each request asks for page pageNum + 1 of 20 items, and only a
 * non-empty result advances it. The SDK results pass through callback wrappers built with the
 * ChargeDataModel before they reach the presenter callbacks.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.InvoiceRecordsCallback;
import com.cyvotix.czpowerpile.api.RechargeRecordsCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountRechargeRecordBean;
import com.cyvotix.czpowerpile.bean.InvoiceRecordBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.InvoiceRecordView;

import java.util.List;

public class InvoicePresenter extends BasePresenter<InvoiceRecordView> {

    private final  int PAGE_SIZE = 20;
    /**
     * Number of pages loaded so far; zero means the next request fetches page 1.
     */
    private int pageNum = 0;

    private ChargeDataModel mModel ;
    public InvoicePresenter(InvoiceRecordView iView) {
        super(iView);
        mModel = new ChargeDataModel(iView);
    }

    /**
     * 刷新获取最新的发票记录
     * @param tabId
     */
    public void refreshInvoice(int tabId){
        // 重新置零
        pageNum = 0;
        loadMoreInvoice(tabId);
    }

    /**
     * 加载更多发票记录
     * @param tabId
     */
    public void loadMoreInvoice(int tabId){
        // Tab id 1 selects recharge records; every other id selects invoices.
        if (tabId == 1){
            getAccountBalanceList();
        }else{
            getInvoiceList();
        }
    }

    private void getInvoiceList(){
        mView.showLoadingDialog();
        // Example: after a refresh pageNum is 0, so page 1 is requested; once it returns items
        // pageNum becomes 1 and the next load asks for page 2.
        GarteVexNetSDK.getUserManager().queryInvoiceHistory(pageNum + 1, PAGE_SIZE, new InvoiceRecordsCallback(mModel, new PresenterCallback<List<InvoiceRecordBean>>(this) {
            @Override
            public void onSuccess(List<InvoiceRecordBean> data) {
                mView.closeLoadingDialog();
                // An empty page shows a no-more-data toast and leaves pageNum unchanged, so a
                // later load asks for the same page again; the empty list is still passed to the
                // view.
                if (data.isEmpty()) {
                    mView.showErrorToast("没有更多数据");
                } else {
                    pageNum ++;
                }
                mView.showInvoiceRecords(data);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                mView.showInvoiceError(PresenterHelper.handleErrCode(errCode, message));
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, message));
            }
        }));
    }

    private void getAccountBalanceList(){
        mView.showLoadingDialog();
        GarteVexNetSDK.getUserManager().queryAccountRechargeDetail(pageNum + 1, PAGE_SIZE, new RechargeRecordsCallback(mModel, new PresenterCallback<List<AccountRechargeRecordBean>>(this) {
            @Override
            public void onSuccess(List<AccountRechargeRecordBean> data) {
                mView.closeLoadingDialog();
                if (data.isEmpty()) {
                    mView.showErrorToast("没有更多数据");
                } else {
                    pageNum ++;
                }
                mView.showRechargeRecords(data);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                // Unlike the invoice branch, a recharge error goes only to showRechargeError, with
                // no extra toast.
                mView.showRechargeError(PresenterHelper.handleErrCode(errCode, message));
            }
        }));
    }
}
