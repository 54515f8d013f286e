/*
 * Lists the user's cars and deletes a car by id through the SDK cars manager, reporting each
 * outcome to the view. A confirmed delete calls the view's refreshCars instead of editing the list
 * locally.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.CarInfo;
import com.cyvotix.czpowerpile.api.CarListCall;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.DelCarCall;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.CarListView;

import java.util.List;

public class CarManagerPresenter extends BasePresenter<CarListView> {

    private ChargeDataModel mModel;

    public CarManagerPresenter(CarListView mView) {
        super(mView);
        mModel = new ChargeDataModel();
    }

    public void queryCars() {
        mView.showLoadingDialog();
        // Both paths close the loading dialog and stop the view's refreshing state, so a failed
        // reload leaves neither one active.
        GarteVexNetSDK.getCarsManager().queryCarList(new CarListCall(mModel, new PresenterCallback<List<CarInfo>>(this) {
            @Override
            public void onSuccess(List<CarInfo> result) {
                mView.closeLoadingDialog();
                mView.showCars(result);
                mView.stopRefreshing();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // The server's message is shown unchanged. This presenter does not map error codes
                // through PresenterHelper.
                mView.showErrorToast(errorMessage);
                mView.stopRefreshing();
            }
        }));
    }

    public void delUserCar(int id) {
        mView.showLoadingDialog();
        GarteVexNetSDK.getCarsManager().delCar(id, new DelCarCall(mModel, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                mView.closeLoadingDialog();
                // A reply can arrive successfully yet carry false. In that case the failure toast
                // is shown and the list is left as it is.
                if (result) {
                    mView.showSuccessToast("\u8f66\u8f86\u5220\u9664\u6210\u529f");
                    // The view reloads the list only after the server confirms the delete.
                    mView.refreshCars();
                } else {
                    mView.showErrorToast("\u8f66\u8f86\u5220\u9664\u5931\u8d25");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
            }
        }));
    }
}
