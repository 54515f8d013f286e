/*
 * Loads charging statistics through ChargeDataModel behind a loading dialog and passes the result
 * to the statistics view.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingStatisListBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingStatisView;

public class ChargeStatisticsPresenter extends BasePresenter<ChargingStatisView> {
    ChargeDataModel mModel;
    public ChargeStatisticsPresenter(ChargingStatisView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }
    public void getChargingStatis(){
        mView.showLoadingDialog();
        // The dialog is closed on both success and error. Errors are turned into toast text by
        // PresenterHelper.handleErrCode.
        mModel.loadChargingStatistics(new PresenterCallback<ChargingStatisListBean>(this) {
            @Override
            public void onSuccess(ChargingStatisListBean data) {
                mView.closeLoadingDialog();
                mView.showChargingStatis(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {

                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        });
    }

}
