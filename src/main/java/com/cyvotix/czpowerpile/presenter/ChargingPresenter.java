/*
 * Backs the in-progress charging order screen. It reads real-time charging data, asks the device
 * to stop charging and loads the current charging order. outWareId arrives as an int and is turned
 * into a String with String.valueOf before it reaches the model or SDK. All errors become toast
 * text through PresenterHelper.handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.StopChargeCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingOrderView;

public class ChargingPresenter extends BasePresenter<ChargingOrderView> {
    private ChargeDataModel mModel;

    public ChargingPresenter(ChargingOrderView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    public void getChargingRealTime(String connectorId, int outWareId, String orderId) {
        mModel.loadRealTimeData(connectorId, String.valueOf(outWareId), orderId, new PresenterCallback<ChargingRealTimeInfoBean>(this) {
            @Override
            public void onSuccess(ChargingRealTimeInfoBean data) {
                // Unlike the other callbacks here, this one checks mView for null before updating
                // it.
                if (mView != null) {
                    mView.showRealTimeInfo(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, errMsg));
            }
        });
    }

    public void stopChargingPile(String connectorId, int outWareId, String orderId) {
        // The stop request goes straight to the SDK's device manager, wrapped in
        // StopChargeCallback with the model. The SDK call takes outWareId before connectorId, the
        // reverse of this method's own parameter order.
        GarteVexNetSDK.getDeviceManager().setStopCharge(String.valueOf(outWareId), connectorId, orderId, new StopChargeCallback(mModel, new PresenterCallback<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        // Success means only that the stop was requested, so the view gets
                        // onStopChargeRequested rather than any charge data.
                        mView.onStopChargeRequested();
                    }

                    @Override
                    public void onError(int errCode, String errMsg) {
                        mView.showErrorToast(PresenterHelper.handleErrCode(errCode, errMsg));
                    }
                }));
    }
    public void getChargingOrder(){
        mModel.loadChargingOrder(new PresenterCallback<OrderChargingInfoBean>(this) {
            @Override
            public void onSuccess(OrderChargingInfoBean data) {
                // The order bean is passed to the view as returned, with no null or status check.
                mView.showOrderCharging(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, errMsg));
            }
        });
    }


}
