/*
 * Presenter for a charging station's detail screen. It fetches the station, its piles and guns,
 * the user's team and any open charging order, and it toggles whether the station is a favourite.
 * It can also plan a route from the current position into navigation. Each request gets a callback
 * that closes the loading dialog and routes results or handled error text to the view. Two calls
 * run in a fixed order: getChargingOrder hands the order it receives to a private real-time query.
 * Station lookups share an atomic flag so that only one runs at a time.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;
import android.content.Intent;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.ChargingPileListCallback;
import com.cyvotix.czpowerpile.api.StoreStationSetCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.BDRoutePlanNode;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingPileInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.map.activity.NaviGuideActivity;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.LocationPermission;
import com.cyvotix.czpowerpile.view.NaviHelper;
import com.cyvotix.czpowerpile.view.contract.ChargingStationView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ChargingStationDetailedPresenter extends BasePresenter<ChargingStationView> {

    /**
     * Model built with the view. Every model query and SDK callback adapter in this class reuses
     * it.
     */
    private ChargeDataModel mModel;
    /**
     * Set while a station-info request is in flight. It is cleared on both success and error, so a
     * failed request never blocks later lookups.
     */
    private AtomicBoolean mBoolean = new AtomicBoolean(false);

    public ChargingStationDetailedPresenter(ChargingStationView view) {
        super(view);
        this.mModel = new ChargeDataModel(view);
    }

    public void getChargingStationInfoById(String stationId, int type) {
        // compareAndSet lets through only the first caller while a request is pending. Later
        // callers return at once, before any loading dialog is shown.
        if (!mBoolean.compareAndSet(false, true)) {
            return;
        }
        mView.showLoadingDialog();
        mModel.queryStationInfoById(stationId, new PresenterCallback<ChargingStationInfoBean>(this) {
            @Override
            public void onSuccess(ChargingStationInfoBean data) {
                mBoolean.set(false);
                mView.closeLoadingDialog();
                // Only type 1 shows the station. Any other type still clears the flag and closes
                // the dialog, but the returned data is dropped.
                if (type == 1)
                    mView.showStationInfo(data);
            }

            @Override
            public void onError(int code, String message) {
                mBoolean.set(false);
                mView.closeLoadingDialog();
                mView.showErrorMessage(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    /**
     * Adds or removes the station as a favourite; type is passed unchanged to the SDK. On success
     * the view is only told that the favourite state changed, and errors appear as an info toast.
     */
    public void collectionPileSation(String stationId, int type) {
        mView.showLoadingDialog();
        PresenterCallback<String> callback = new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                mView.closeLoadingDialog();
                mView.onFavouriteChanged();
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showInfoToast(PresenterHelper.handleErrCode(code, message));
            }
        };
        // The SDK answer reaches the presenter callback through StoreStationSetCallback, which is
        // given both the model and that callback.
        GarteVexNetSDK.getUserManager().setStoreStation(String.valueOf(stationId), type, new StoreStationSetCallback(mModel, callback));
    }

    public void getChargingGunInfo(String pileSN, String gunSN) {
        mView.showLoadingDialog();
        mModel.queryChargingGunInfo(pileSN, gunSN, new PresenterCallback<ChargingGunInfoBean>(this) {
            @Override
            public void onSuccess(ChargingGunInfoBean data) {
                mView.closeLoadingDialog();
                mView.showGunInfo(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    public void getAllPileInfo(String stationId) {
        mView.showLoadingDialog();
        PresenterCallback<List<ChargingPileInfoBean>> callback = new PresenterCallback<List<ChargingPileInfoBean>>(this) {
            @Override
            public void onSuccess(List<ChargingPileInfoBean> data) {
                mView.closeLoadingDialog();
                mView.showPileList(data);
            }

            @Override
            public void onError(int code, String message) {
                // Here the error toast is shown before the dialog closes, the reverse of the other
                // handlers.
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
                mView.closeLoadingDialog();
            }
        };
        // Piles are loaded through the SDK device manager. ChargingPileListCallback adapts its
        // result into the list-typed presenter callback.
        GarteVexNetSDK.getDeviceManager().queryStationPileInfo(stationId, new ChargingPileListCallback(mModel, callback));
    }

    /**
     * No loading dialog is shown. Any failure, whatever its code, is taken to mean the user has no
     * team, so the view offers team creation.
     */
    public void queryTeamDetail() {
        mModel.queryTeamDetail(new PresenterCallback<TeamDetailInfoBean>(this) {
            @Override
            public void onSuccess(TeamDetailInfoBean data) {
                mView.showTeamDetail(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showCreateTeam();
            }
        });
    }

    /**
     * The gun number is converted to a String for the model call. Errors are ignored, so a failed
     * query leaves the view unchanged.
     */
    private void getChargingRealTime(String pileSn, int gunSn, String operatorId) {
        mModel.queryChargingRealTime(pileSn, String.valueOf(gunSn), operatorId, new PresenterCallback<ChargingRealTimeInfoBean>(this) {
            @Override
            public void onSuccess(ChargingRealTimeInfoBean data) {
                mView.showRealTimeInfo(data);
            }

            @Override
            public void onError(int code, String message) {
            }
        });
    }

    /**
     * query the uncompleted charging order and, if there is one, its real-time charging info
     */
    public void getChargingOrder() {
        mModel.queryChargingOrder(new PresenterCallback<OrderChargingInfoBean>(this) {
            @Override
            public void onSuccess(OrderChargingInfoBean data) {
                // The pile, gun and operator of the open order are passed straight into the
                // real-time query. A failed order query stops the chain silently.
                getChargingRealTime(data.pileSn, data.gunSn, data.operatorId);
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    /**
     * route plan from current position to destination position
     */
    public void routeplanToNavi(double endLongitude, double endLatitude) {
        // The permission check comes before the loading dialog. Without permission, the user gets
        // only a toast saying navigation is unavailable, and no dialog is left open.
        boolean locationPermission = LocationPermission.hasLocationPermission();
        if (!locationPermission) {
            mView.showErrorToast("位置权限已关闭，无法导航。请手动开启位置权限");
            return;
        }

        mView.showLoadingDialog();
        // Requires the view's context to be an Activity; any other context makes this cast throw.
        NaviHelper helper = new NaviHelper((Activity) mView.getActivityContext());

        // The start point is read from the application-wide current location, which must already
        // be set. The empty strings fill the node's two remaining arguments.
        BDRoutePlanNode startNode = new BDRoutePlanNode(GarteVexApplication.currentLatLng.longitude, GarteVexApplication.currentLatLng.latitude, "", "");
        BDRoutePlanNode endNode = new BDRoutePlanNode(endLongitude, endLatitude, "", "");

        // The listener is attached before planning starts so that either outcome reaches it. Both
        // paths close the dialog; a successful plan then opens the navigation guide screen.
        helper.listener = new NaviHelper.RoutePlanListener() {
            @Override
            public void routePlanFailed() {
                mView.showErrorToast("抱歉，未找到合适路线。建议调整起点后重新规划。");
                mView.closeLoadingDialog();
            }

            @Override
            public void routePlanToNavi() {
                mView.closeLoadingDialog();
                Intent intent = new Intent(mView.getActivityContext(), NaviGuideActivity.class);
                mView.getActivityContext().startActivity(intent);
            }
        };

        helper.startRoutePlan(startNode, endNode);
    }

}
