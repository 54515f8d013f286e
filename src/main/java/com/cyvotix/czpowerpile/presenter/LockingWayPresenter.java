/*
 * Backs a charging screen on a ChargingRealTimeView and sends all of its requests through one
 * ChargeDataModel. Starting a charge shows a loading dialog and reports onChargeStarted. The
 * real-time data and balance requests show no dialog and only update the view or toast a mapped
 * error. Gun numbers arrive as ints and are sent to the model as decimal strings.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AccountBalanceInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingRealTimeView;

public class LockingWayPresenter extends BasePresenter<ChargingRealTimeView> {
    private ChargeDataModel mModel;
    public LockingWayPresenter(ChargingRealTimeView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

    public void stopChargingPile(String chargeNo,int deviceCode){

    }

    public void startChargingPile(String pileNo, int gunNo, String plateNo,String userId, String payType){
        mView.showLoadingDialog();
        // For example, gun 2 is sent as "2"; the success payload is ignored and the view is told
        // only that charging started.
        mModel.startCharge(pileNo, String.valueOf(gunNo), plateNo, userId, payType, new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                mView.closeLoadingDialog();
                mView.onChargeStarted();
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, message));
            }
        });
    }

    /**
     * 获取充电实时数据
     * @param pileNo
     * @param gunNo
     * @param orderNo
     */
    public void getChargingRealTime(String pileNo, int gunNo, String orderNo){
        // No loading dialog wraps this request; the view gets the bean on success or a toast on
        // error.
        mModel.loadRealTimeData(pileNo, String.valueOf(gunNo), orderNo, new PresenterCallback<ChargingRealTimeInfoBean>(this) {
            @Override
            public void onSuccess(ChargingRealTimeInfoBean data) {
                mView.showRealTimeInfo(data);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, message));
            }
        });
    }

    /**
     * 获取账户余额
     */
    public void getAccountBalance(){
        mModel.loadAccountBalance(new PresenterCallback<AccountBalanceInfoBean>(this) {
            @Override
            public void onSuccess(AccountBalanceInfoBean data) {
                // Only the balance field of the bean reaches the view.
                mView.showBalance(data.balance);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, message));
            }
        });
    }
}
