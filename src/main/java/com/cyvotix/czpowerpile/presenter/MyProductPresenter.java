/*
 * Loads nearby charging stations in pages of a chosen sort type and also fetches the current
 * charging order, a gun's details and the rotating adverts for ChargingHomeView. Station pages for
 * each sort type are collected in the static cacheData, which every instance shares.
 * getCacheDataByType picks the sort type and either shows the cached list or calls
 * firstGetSortCharging. firstGetSortCharging and loadMoreCharging both go through
 * getSortChargingList, whose callback advances pageNum, grows the cache and updates the view. The
 * per-instance requestFlag lets only one station request run at a time, and the static
 * sAtomicBoolean does the same for order queries across all instances.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;
import android.util.SparseArray;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.ChargingStationListCallback;
import com.cyvotix.czpowerpile.api.ActivityRotationCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ActivityRotationInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingGunInfoBean;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.OrderChargingInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.CoordinateUtil;
import com.cyvotix.czpowerpile.view.contract.ChargingHomeView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class MyProductPresenter extends BasePresenter<ChargingHomeView> {

    //分类型的缓存数据
    private static SparseArray<List<ChargingStationInfoBean>> cacheData = new SparseArray<>();
    /**
     * Static, so while any instance has an order query pending, queryChargingOrder calls on every
     * instance do nothing; both callbacks reset it.
     */
    private static AtomicBoolean sAtomicBoolean = new AtomicBoolean(false);

    /**
     * Set by compareAndSet before a station request and cleared at the start of either callback,
     * so a second first-page or load-more call made meanwhile is dropped rather than queued.
     */
    private AtomicBoolean requestFlag=new AtomicBoolean(false);
    /**
     * Number of non-empty pages received for the current sort type; requests ask for pageNum + 1,
     * so 0 loaded pages means page 1 is requested.
     */
    private int pageNum=0;
    private int pageSize=5;
    /**
     * Sort type of the next request and the key its results are cached under.
     */
    private int mSortType = 1;

    private ChargeDataModel mModel;

    public MyProductPresenter(ChargingHomeView view) {
        super(view);
        mModel=new ChargeDataModel(view);
    }

    /**
     * pageNum is reset to 0 in both branches, including when the cached list is shown without a
     * request.
     */
    public void getCacheDataByType(int sortType){
        mSortType = sortType;
        pageNum=0;
        List<ChargingStationInfoBean> stationList = cacheData.get(sortType);
        // A missing or empty cache entry for the type starts a fresh first-page request.
        if (stationList==null||stationList.isEmpty()) {
            firstGetSortCharging();
        } else {
            mView.showHomeStations(stationList);
        }
    }

    /**
     * 获取订单信息
     */
    public void queryChargingOrder() {
        // Only the caller that flips the flag from false to true sends the query; overlapping
        // calls return without effect until a callback clears it.
        if (sAtomicBoolean.compareAndSet(false, true)) {
            mModel.loadChargingOrder(new PresenterCallback<OrderChargingInfoBean>(this) {
                @Override
                public void onSuccess(OrderChargingInfoBean infoBean) {
                    mView.showHomeOrder(infoBean);
                    sAtomicBoolean.set(false);
                }

                @Override
                public void onError(int code, String errMsg) {
                    mView.onChargingOrderError(code);
                    sAtomicBoolean.set(false);
                }
            });
        }
    }

    public void firstGetSortCharging(){
        // Ignored while a station request is pending, so the cache is not cleared under a running
        // load.
        if (requestFlag.compareAndSet(false,true)) {
            pageNum=0;
            // Dropping this type's entry first makes the new first page replace the cached list
            // instead of being appended to it.
            clearCacheData(mSortType);
            getSortChargingList(pageNum + 1,pageSize,mSortType, GarteVexApplication.longitude, GarteVexApplication.latitude);
        }
    }

    public void loadMoreCharging(){
        if (requestFlag.compareAndSet(false,true)) {
            // Unlike firstGetSortCharging, this leaves the cache in place, so the next page is
            // appended to it in onSuccess.
            getSortChargingList(pageNum + 1,pageSize,mSortType, GarteVexApplication.longitude, GarteVexApplication.latitude);
        }
    }

    //获取排后的数据
    private void getSortChargingList(int pageNum, int pageSize, final int sortType, String longitude, String latitude) {
        PresenterCallback<List<ChargingStationInfoBean>> callback = new PresenterCallback<List<ChargingStationInfoBean>>(this) {
            @Override
            public void onSuccess(List<ChargingStationInfoBean> list) {
                // Cleared before the view is touched, so a view callback may start the next
                // request at once.
                requestFlag.set(false);
                if (! list.isEmpty()) {
                    // Increments the field, not the shadowing pageNum parameter, and only for a
                    // non-empty page, so an empty page leaves the next request at the same page
                    // number.
                    MyProductPresenter.this.pageNum++;
                    if (cacheData.get(sortType)!=null) {
                        cacheData.get(sortType).addAll(list);
                    } else {
                        cacheData.put(sortType, list);
                    }
                } else {
                    mView.showInfoToast("没有更多充电站");
                }
                // After the first non-empty page pageNum is 1, so the view is emptied and then
                // shows only that page; later pages are shown on top of what the view already
                // holds.
                if (MyProductPresenter.this.pageNum == 1) {
                    mView.clearHomeStations();
                }
                mView.showHomeStations(list);
            }

            @Override
            public void onError(int code, String errMsg) {
                // Clearing the flag here lets the user retry; stopHomeRefresh ends the refresh
                // indicator, which the success path leaves to the view.
                requestFlag.set(false);
                mView.stopHomeRefresh();
                mView.showErrorToast(PresenterHelper.handleErrCode(code, errMsg));
            }
        };

        // A null or empty coordinate becomes 0; a non-numeric string makes Double.parseDouble
        // throw NumberFormatException.
        double agentLongitude = Double.parseDouble(TextUtils.isEmpty(longitude) ? "0" : longitude);
        double agentLatitude = Double.parseDouble(TextUtils.isEmpty(latitude) ? "0" : latitude);
        double[] location = CoordinateUtil.offsetCoordinate(agentLongitude, agentLatitude);
        // The converted pair is passed as strings with index 1 before index 0.
        GarteVexNetSDK.getDeviceManager().queryNearestDistanceStation(pageNum, pageSize,
                String.valueOf(location[1]), String.valueOf(location[0]),
                new ChargingStationListCallback(mModel, callback));
    }


    /**
     * The loading dialog is closed in both callbacks; errors show the raw errMsg instead of going
     * through PresenterHelper.handleErrCode.
     */
    public void queryGunInfo(String stationId, String gunNumber) {
        mView.showLoadingDialog();
        mModel.loadGunInfo(stationId, gunNumber, new PresenterCallback<ChargingGunInfoBean>(this) {
            @Override
            public void onSuccess(ChargingGunInfoBean infoBean) {
                mView.closeLoadingDialog();
                mView.showHomeGun(infoBean);
            }

            @Override
            public void onError(int code, String errMsg) {
                mView.showErrorToast(errMsg);
                mView.closeLoadingDialog();
            }
        });
    }

    public void getActivityRotation() {
        PresenterCallback<List<ActivityRotationInfoBean>> callback = new PresenterCallback<List<ActivityRotationInfoBean>>(this) {
            @Override
            public void onSuccess(List<ActivityRotationInfoBean> list) {
                mView.showRotations(list);
            }

            @Override
            public void onError(int code, String errMsg) {
            }
        };
        // onError is empty, so a failed advert query leaves the view unchanged.
        GarteVexNetSDK.getActivityManager().queryRotationAdvert(new ActivityRotationCallback(mModel,callback));
    }

    //有id清除特定的，没有id清除所有的
    public void clearCacheData(int id) {
        // cacheData is static, so clearing here also drops what other instances cached.
        if (id<=0) {
            cacheData.clear();
        } else {
            cacheData.remove(id);
        }
    }


}
