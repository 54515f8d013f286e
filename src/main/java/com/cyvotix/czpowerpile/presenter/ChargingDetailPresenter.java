/*
 * Requests an order's detail and its service detail by id through ChargeDataModel while the
 * payment result view shows a loading dialog. Both callbacks of each request only close the
 * dialog. The returned beans are not handed to the view, and the message from
 * PresenterHelper.handleErrCode is not displayed.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.OrderServiceDetailBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.PaymentResultView;

public class ChargingDetailPresenter extends BasePresenter<PaymentResultView> {
    private ChargeDataModel mModel;

    public ChargingDetailPresenter(PaymentResultView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    public void getOrderInfoDetailsById(String orderId){
        mView.showLoadingDialog();
        // The dialog is closed on both success and error, so every reply ends the loading state.
        mModel.loadOrderDetail(orderId, new PresenterCallback<OrderDetailInfoBean>(this) {
            @Override
            public void onSuccess(OrderDetailInfoBean data) {
                mView.closeLoadingDialog();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                PresenterHelper.handleErrCode(errCode,errMsg);
            }
        });
    }

    /**
     * Same flow as getOrderInfoDetailsById, for the service detail request.
     */
    public void getServiceDetail(String orderId){
        mView.showLoadingDialog();
        mModel.loadServiceDetail(orderId, new PresenterCallback<OrderServiceDetailBean>(this) {
            @Override
            public void onSuccess(OrderServiceDetailBean data) {
                mView.closeLoadingDialog();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                PresenterHelper.handleErrCode(errCode,errMsg);
            }
        });
    }


}
