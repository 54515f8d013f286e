/*
 * Fetches the recharge statistics for StatisticsView through one request on a ChargeDataModel
 * built with the view; the loading dialog stays open until the reply, then either the
 * StatisticsBeanInfo or the handleErrCode error text is shown.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.StatisticsBeanInfo;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.StatisticsView;

/**
 * 充值记录统计逻辑层
 */
public class RechargeStatisticsPresenter extends BasePresenter<StatisticsView> {

    ChargeDataModel mModel;

    public RechargeStatisticsPresenter(StatisticsView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    /**
     * 获得充值记录列表
     */
    public void getStatisticsList(){
        mView.showLoadingDialog();
        mModel.loadRechargeStatistics(new PresenterCallback<StatisticsBeanInfo>(RechargeStatisticsPresenter.this) {

            @Override
            public void onSuccess(StatisticsBeanInfo bean) {
                // Closing first in both callbacks keeps the dialog from staying open after either
                // outcome.
                mView.closeLoadingDialog();
                mView.showStatistics(bean);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

}
