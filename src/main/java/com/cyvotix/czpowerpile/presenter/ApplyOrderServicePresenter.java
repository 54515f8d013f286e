/*
 * Submits a service request for an order through the SDK user manager's setOrderService and passes
 * the returned OrderServiceInfoBean to the view. A loading dialog covers the request and closes on
 * both paths, and errors are mapped through handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.bean.OrderServiceInfoBean;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.OrderServiceCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.OrderServiceView;

public class ApplyOrderServicePresenter extends BasePresenter<OrderServiceView> {

    /**
     * Package-private field, built in the constructor with the same view.
     */
    ChargeDataModel mModel;

    public ApplyOrderServicePresenter(OrderServiceView orderServiceView) {
        super(orderServiceView);
        this.mModel = new ChargeDataModel(orderServiceView);
    }

    public void applyOrderService(String orderNo, long serviceType, String remark) {

        mView.showLoadingDialog();
        PresenterCallback<OrderServiceInfoBean> callback = new PresenterCallback<OrderServiceInfoBean>(this) {
            @Override
            public void onSuccess(OrderServiceInfoBean result) {
                mView.closeLoadingDialog();
                // The dialog closes before the result is shown, so the view gets the bean after
                // loading ends.
                mView.showOrderService(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        // serviceType is sent as its decimal string, and the SDK argument order (type, remark,
        // orderNo) differs from this method's parameter order.
        GarteVexNetSDK.getUserManager().setOrderService(String.valueOf(serviceType), remark, orderNo,
                new OrderServiceCallback(mModel, callback));
    }
}
