/*
 * Loads the fee configuration for one charging gun through ChargeDataModel and passes the list to
 * the view, with a loading dialog shown meanwhile.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.FeeConfigView;

import java.util.List;

public class ChargeNormPresenter extends BasePresenter<FeeConfigView> {

    private ChargeDataModel mModel;

    public ChargeNormPresenter(FeeConfigView mView) {
        super(mView);
        mModel = new ChargeDataModel();
    }

    public void queryStationFee(String gunId){
        mView.showLoadingDialog();
        // Only the gun id is supplied, and the second argument is passed as null.
        mModel.loadFeeConfigs(gunId, null, new PresenterCallback<List<FeeConfigInfoBean>>(this) {
            @Override
            public void onSuccess(List<FeeConfigInfoBean> result) {
                mView.closeLoadingDialog();
                mView.showFeeConfigs(result);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // The raw server message is shown, and error codes are not mapped here.
                mView.showErrorToast(errorMessage);
            }
        });
    }
}
