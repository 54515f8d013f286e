/*
 * Loads the models under one brand id from the SDK cars manager and shows them in the view's list.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.cyvotix.czpowerpile.api.CarModelsCall;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.VehicleBrandListView;

import java.util.List;

public class CarModelsPresenter extends BasePresenter<VehicleBrandListView> {
    private ChargeDataModel mModel;

    public CarModelsPresenter(VehicleBrandListView mView) {
        super(mView);
        mModel = new ChargeDataModel();
    }

    public void queryCarModelById(int id) {
        mView.showLoadingDialog();
        GarteVexNetSDK.getCarsManager().queryCarModel(id, new CarModelsCall(mModel, new PresenterCallback<List<VehicleBrandInfo>>(this) {
            @Override
            public void onSuccess(List<VehicleBrandInfo> result) {
                mView.closeLoadingDialog();
                // An empty result shows a toast but is still passed to showBrandList, so the view
                // can replace any earlier list with nothing.
                if (result.isEmpty()) {
                    mView.showErrorToast("\u6ca1\u6709\u66f4\u591a\u6570\u636e");
                }
                mView.showBrandList(result);
                // The refresh state stops after the list is shown on success, and after the toast
                // on error.
                mView.stopRefreshing();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
                mView.stopRefreshing();
            }
        }));
    }

}
