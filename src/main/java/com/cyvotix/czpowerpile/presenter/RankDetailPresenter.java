/*
 * Presenter for the weekly charging-trade top list, holding a ChargingTradeTopView and a
 * ChargeDataModel built on it.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingTradeTopBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingTradeTopView;

public class RankDetailPresenter extends BasePresenter<ChargingTradeTopView> {

    ChargeDataModel mModel;
    public RankDetailPresenter(ChargingTradeTopView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    /**
     * 时间周交易TOP
     */
    public void getChargeTradeWeekTop(){
        mView.showLoadingDialog();
        new PresenterCallback<ChargingTradeTopBean>(RankDetailPresenter.this) {

            @Override
            public void onSuccess(ChargingTradeTopBean bean) {
                mView.closeLoadingDialog();
                mView.showTradeTop(bean);

            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                // Errors go to showTradeError with handleErrCode text instead of the shared error
                // toast, after the dialog is closed.
                mView.showTradeError(PresenterHelper.handleErrCode(errorCode, message));

            }
        };
    }

}
