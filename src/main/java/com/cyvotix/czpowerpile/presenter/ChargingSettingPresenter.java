/*
 * Lists and deletes the user's plug-and-charge cars through the network SDK's car manager. Each
 * call is wrapped in a callback adapter that receives the shared model. A delete does not edit any
 * list here; on success the view is only asked to refresh its plug cars.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.DelPlugChargeCarCallback;
import com.cyvotix.czpowerpile.api2.QueryPlugChargeCarListCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.PlugChargeCarView;

import java.util.List;

public class ChargingSettingPresenter extends BasePresenter<PlugChargeCarView> {

    /**
     * Unlike the presenters that pass their view, this model is built with no arguments, and one
     * instance serves both callback adapters.
     */
    private ChargeDataModel model = new ChargeDataModel();

    public ChargingSettingPresenter(PlugChargeCarView view) {
        super(view);
    }

    public void queryPlugChargeCarList() {
        // The car list goes to the view as returned; errors become toast text through
        // PresenterHelper.handleErrCode.
        GarteVexNetSDK.getCarsManager().queryPlugChargeCarList(new QueryPlugChargeCarListCallback(model,new PresenterCallback<List<PlugChargeCarInfo>>(this) {
            @Override
            public void onSuccess(List<PlugChargeCarInfo> data) {
                mView.showPlugCars(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        }));
    }

    public void delPlugChargeCar(int id) {
        GarteVexNetSDK.getCarsManager().delPlugChargeCar(id, new DelPlugChargeCarCallback(model, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // The Boolean result is not checked, so any success reply, true or false, triggers
                // refreshPlugCars.
                mView.refreshPlugCars();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        }));
    }
}
