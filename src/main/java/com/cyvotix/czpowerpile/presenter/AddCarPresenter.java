/*
 * Backs the no-plug charging car screen. queryNoPlugChargeCarList loads the list into the view.
 * addPlugCar registers a car with a plate number and verification code and passes the boolean
 * result to showNoPlugState. getSmsCode requests a code and then asks the view to refresh. None of
 * them shows a loading dialog, and all map errors through handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.ChargeDataModel.AddPlugChargeCarCallback;
import com.cyvotix.czpowerpile.api.ChargeDataModel.NoPlugChargeCarListCallback;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api.SmsCodeCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.NoPlugChargeView;

import java.util.List;

public class AddCarPresenter extends BasePresenter<NoPlugChargeView> {

    /**
     * Car-manager requests are wrapped with this model, and SMS requests with userModel below.
     */
    private ChargeDataModel model = new ChargeDataModel();
    private UserModel userModel = new UserModel();

    public AddCarPresenter(NoPlugChargeView noPlugChargeView) {
        super(noPlugChargeView);
    }

    public void addPlugCar(int type, String plateNumber, String verify) {
        PresenterCallback<Boolean> callback = new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                // The boolean goes to the view as-is, so both true and false results reach
                // showNoPlugState.
                mView.showNoPlugState(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        // verify is passed straight through with a fixed +86 country code.
        GarteVexNetSDK.getCarsManager().addPlugChargeCar(type, plateNumber, verify, "+86",
                new AddPlugChargeCarCallback(model, callback));
    }

    public void queryNoPlugChargeCarList() {
        PresenterCallback<List<NoPlugChargeCarInfo>> callback = new PresenterCallback<List<NoPlugChargeCarInfo>>(this) {
            @Override
            public void onSuccess(List<NoPlugChargeCarInfo> result) {
                mView.showNoPlugCars(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        GarteVexNetSDK.getCarsManager().queryNoPlugChargeCarList(new NoPlugChargeCarListCallback(model, callback));
    }

    public void getSmsCode(String phone) {
        PresenterCallback<String> callback = new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // On success the view is told the code was sent rather than being given the
                // returned string.
                mView.onSmsCodeSent();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,
                        errorMessage));
            }
        };
        // Uses SMS type "1", unlike the "4" sent when closing an account.
        GarteVexNetSDK.getUserManager().querySms(phone, "1", "+86", new SmsCodeCallback(userModel, callback));
    }
}
