/*
 * Presenter for the favourite-stations list. It loads the stored stations through the SDK user
 * manager and can look up one station by numeric id through the shared model. Both requests show a
 * loading dialog, close it in every outcome and report errors as handled toasts.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.StoreStationCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.StoreStationInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.StoreStationView;

import java.util.List;

public class CollectionListPresenter extends BasePresenter<StoreStationView> {

    /**
     * Built with the view and shared by the list adapter and the by-id lookup.
     */
    ChargeDataModel mModel;

    public CollectionListPresenter(StoreStationView view) {
        super(view);
        this.mModel = new ChargeDataModel(view);
    }

    public void collectionPileStationList() {
        mView.showLoadingDialog();
        PresenterCallback<List<StoreStationInfoBean>> callback = new PresenterCallback<List<StoreStationInfoBean>>(this) {
            @Override
            public void onSuccess(List<StoreStationInfoBean> data) {
                mView.closeLoadingDialog();
                mView.showStoreStations(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        };
        // StoreStationCallback turns the SDK result into the list callback above, using the model
        // given to it.
        GarteVexNetSDK.getUserManager().queryStoreStation(new StoreStationCallback(mModel, callback));
    }

    /**
     * The numeric id is turned into a String for the model. On success only the dialog is closed;
     * the station data is not forwarded to the view.
     */
    public void getChargeInfoById(int stationid){
        mView.showLoadingDialog();
        mModel.queryStationInfoById(String.valueOf(stationid), new PresenterCallback<ChargingStationInfoBean>(this) {
            @Override
            public void onSuccess(ChargingStationInfoBean data) {
                mView.closeLoadingDialog();
                IBaseView view = mView;
            }

            @Override
            public void onError(int code, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

}
