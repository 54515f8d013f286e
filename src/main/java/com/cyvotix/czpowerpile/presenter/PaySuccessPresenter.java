/*
 * Loads one order's details for the payment-success screen, showing a loading dialog during the
 * request and closing it on either outcome before showing the detail or an error toast.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.PaySuccessView;

public class PaySuccessPresenter extends BasePresenter<PaySuccessView> {
    private ChargeDataModel mModel;

    public PaySuccessPresenter(PaySuccessView view) {
        super(view);
        mModel=new ChargeDataModel(view);
    }

    /**
     * Error text goes through PresenterHelper.handleErrCode, so the toast shows its formatted
     * message rather than the raw errMsg.
     */
    public void getOrderInfoDetailsById(String orderId) {
        mView.showLoadingDialog();
        mModel.loadOrderDetail(orderId, new PresenterCallback<OrderDetailInfoBean>(this) {
            @Override
            public void onSuccess(OrderDetailInfoBean infoBean) {
                mView.closeLoadingDialog();
                mView.showOrderDetail(infoBean);
            }
            @Override
            public void onError(int code, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, errMsg));
            }
        });
    }

}
