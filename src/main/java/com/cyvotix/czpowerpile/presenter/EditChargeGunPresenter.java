/*
 * Looks up a charging gun from a scanned code and shows it, or shows the raw error message as a
 * toast.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.ChargingGunView;

public class EditChargeGunPresenter extends BasePresenter<ChargingGunView> {

    /**
     * Created without a view, unlike the station presenters.
     */
    private ChargeDataModel mModel = new ChargeDataModel();

    public EditChargeGunPresenter(ChargingGunView view) {
        super(view);
    }

    public void queryGun(String qrcode) {
        // The scanned code is passed as the pile argument, with an empty gun serial.
        mModel.queryChargingGunInfo(qrcode, "", new PresenterCallback<ChargingGunInfoBean>(this) {
            @Override
            public void onSuccess(ChargingGunInfoBean data) {
                mView.showChargingGun(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(message);
            }
        });

    }
}
