/*
 * Drives the charging monitor screen for one pile connector. It starts a charge, reads real-time
 * data, loads fee tables and gun info, and books a pile. Most actions show a loading dialog before
 * the request and close it in both callbacks. Requests go through ChargeDataModel, except booking,
 * which calls the network SDK's user manager with a ReserveChargingPileCallback that wraps the
 * model and the presenter callback.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.ReserveChargingPileCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.FeeConfigInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingMonitorView;

import java.util.List;

public class ChargingPileDetailedPresenter extends BasePresenter<ChargingMonitorView> {
    private ChargeDataModel mModel;

    public ChargingPileDetailedPresenter(ChargingMonitorView view) {
        super(view);
        mModel = new ChargeDataModel(view);
    }

/*解锁操作*/

    public void openGarteVexLock(String connectorId,  String outWareId) {
        mView.showLoadingDialog();
        new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // On success the view is told the lock opened. On error the raw errMsg is shown,
                // not a handleErrCode message.
                mView.closeLoadingDialog();
                mView.onLockOpened();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errMsg);
            }
        };
    }

    public void startCharing(String connectorId, String outWareId) {
        mView.showLoadingDialog();
        // Only the connector and outWareId are supplied; the three further arguments are passed as
        // null.
        mModel.startCharge(connectorId, outWareId, null, null, null, new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                mView.closeLoadingDialog();
                mView.onChargeStarted();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                // Error code -310 goes to the view's locking-way prompt instead of a toast. Every
                // other code shows errMsg as is.
                if (errCode == -310){
                    mView.showLockingWay();
                } else {
                    mView.showErrorToast(errMsg);
                }
            }
        });

    }

    public void getChargingRealTime(String connectorId, String outWareId, String orderId) {
        // No loading dialog is shown, and onError is empty, so a failed read leaves the view
        // unchanged.
        mModel.loadRealTimeData(connectorId, outWareId, orderId, new PresenterCallback<ChargingRealTimeInfoBean>(this) {
            @Override
            public void onSuccess(ChargingRealTimeInfoBean data) {
                mView.showMonitorInfo(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
    }

    public void getStationFeeConfig(String stationId, String gunSn, int type) {
        mView.showLoadingDialog();
        // One callback serves both branches below.
        PresenterCallback<List<FeeConfigInfoBean>> callback = new PresenterCallback<List<FeeConfigInfoBean>>(this) {
            @Override
            public void onSuccess(List<FeeConfigInfoBean> data) {
                mView.closeLoadingDialog();
                mView.showMonitorFees(data);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errMsg);
            }
        };
        // Only type 2 passes gunSn. Any other value passes null in its place; for example, type 1
        // queries with stationId alone.
        if (type == 2){
            mModel.loadFeeConfigs(stationId, gunSn, callback);
        }else {
            mModel.loadFeeConfigs(stationId,null,callback);
        }

    }

    public void getChargingGunInfo (String pileSn, String gunSn){
        mView.showLoadingDialog();
        // On success only the dialog is closed; the gun info bean is not forwarded to the view.
        mModel.loadGunInfo(pileSn, gunSn, new PresenterCallback<ChargingGunInfoBean>(this) {
            @Override
            public void onSuccess(ChargingGunInfoBean data) {
                mView.closeLoadingDialog();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode,errMsg));
            }
        });

    }

    public void reserverCharingPile(int delaySeconds, String gunSn, String pileSn) {
        mView.showLoadingDialog();
        // delaySeconds reaches the SDK unchanged. Success shows a fixed "reservation succeeded"
        // toast, and errors show errMsg as is.
        GarteVexNetSDK.getUserManager().reserverCharingPile(delaySeconds, gunSn, pileSn, new ReserveChargingPileCallback(mModel, new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                mView.closeLoadingDialog();
                mView.showInfoToast("预约成功");
            }

            @Override
            public void onError(int errCode, String errMsg) {
                mView.closeLoadingDialog();
                mView.showErrorToast(errMsg);
            }
        }));
    }
}
