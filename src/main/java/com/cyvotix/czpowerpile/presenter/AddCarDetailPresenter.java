/*
 * Adds a user car through the SDK cars manager while a loading dialog shows. A true result shows a
 * success toast and calls onCarAdded on the view. A false result shows a failure toast, and errors
 * show the raw server message.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.ChargeDataModel.AddUserCarCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.RetryView;

public class AddCarDetailPresenter extends BasePresenter<RetryView> {

    /**
     * Created without a view and used only to wrap the SDK callback.
     */
    private ChargeDataModel mModel = new ChargeDataModel();

    public AddCarDetailPresenter(RetryView mView) {
        super(mView);
    }

    public void addUserCar(int brandId, String plateNumber, int color, int type, String openNumber) {

        mView.showLoadingDialog();
        PresenterCallback<Boolean> callback = new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                mView.closeLoadingDialog();
                if (result) {
                    mView.showInfoToast("添加成功");
                    // onCarAdded runs only after a true result, and only after the success toast.
                    mView.onCarAdded();
                } else {
                    mView.showInfoToast("添加失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errorMessage);
            }
        };
        // color is sent as its decimal string, and AddUserCarCallback wraps mModel together with
        // the presenter callback.
        GarteVexNetSDK.getCarsManager().addUserCar(brandId, plateNumber, String.valueOf(color), type, openNumber,
                new AddUserCarCallback(mModel, callback));
    }

}
