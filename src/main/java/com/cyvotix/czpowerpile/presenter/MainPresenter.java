/*
 * Drives the main screen: it starts and stops the shared location service, checks for an app
 * update, decides whether to request a popup advert, and runs an automatic daily check-in at most
 * once per calendar day. The location listener produces shared state: each usable fix is written
 * into static fields on GarteVexApplication and broadcast on EventBus, and queryActivityPopup
 * later reads those static coordinates. registerLocationServer must run before
 * unRegisterLocationServer, because only it assigns locationService. Server results reach the view
 * only through the success handlers of PresenterCallback.
 */
package com.cyvotix.czpowerpile.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.AdvertInfoBean;
import com.cyvotix.czpowerpile.bean.AppUpdateInfo;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.map.location.LocationService;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.view.contract.AdvertAppUpdateView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainPresenter extends BasePresenter<AdvertAppUpdateView> {

    /**
     * Built from the view in the constructor and used for the update check.
     */
    private UserModel mModel;//业务
    /**
     * Used for popup adverts and the daily check-in.
     */
    private ChargeDataModel mPileModel;
    /**
     * Taken from the application object and null until registerLocationServer runs, so calling
     * unRegisterLocationServer first would throw a NullPointerException.
     */
    private LocationService locationService;

    public MainPresenter(AdvertAppUpdateView view) {
        super(view);
        mModel = new UserModel(view);
        mPileModel = new ChargeDataModel(view);
    }

    /**
     * 注册地图服务监听
     */
    public void registerLocationServer(Context context) {
        // The service belongs to the application rather than to this presenter, so this presenter
        // registers on an instance it does not create.
        locationService = ((GarteVexApplication) context.getApplicationContext()).mapHelper;
        locationService.registerListener(mListener);
        // The default option is applied before start() so that the first fix already uses it.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    /**
     * 取消注册地图监听服务
     */
    public void unRegisterLocationServer() {
        // Uses the same mListener instance that registerLocationServer registered, so this removes
        // exactly that listener.
        locationService.unregisterListener(mListener);
        locationService.stop();
    }

    /**
     * 检测app更新
     *
     * @param version
     */
    public void checkUpdateApk(String version) {
        mModel.checkAppUpdate(version, new PresenterCallback<AppUpdateInfo>(this) {
            @Override
            public void onSuccess(AppUpdateInfo data) {
                // The update info is passed to the view unchanged, and showAppUpdate decides what
                // to do with it.
                mView.showAppUpdate(data);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * 弹出活动界面
     */
    public void queryActivityPopup() {
        // Three guards run in order, and any one of them ends the call without a request: the
        // popup was already seen, an app update was found, or no location is ready yet.
        if (GarteVexApplication.hasSeenActivityPopup()) {
            return;
        }

        if (GarteVexApplication.appUpdateFound.get()) {
            return;
        }

        if (!GarteVexApplication.locationReady.get()) {
            return;
        }

        // These coordinates are the string values that mListener stores into GarteVexApplication
        // on each usable fix.
        mPileModel.queryPopupAdvert(GarteVexApplication.latitude,
                GarteVexApplication.longitude, new PresenterCallback<AdvertInfoBean>(this) {
                    @Override
                    public void onSuccess(AdvertInfoBean data) {
                        // A null advert is treated as nothing to show.
                        if (data != null) {
                            mView.showAdvert(data);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    /**
     * 签到功能
     */
    public void dailyCheckin() {

        // The context is captured as final so that the callback can save the date after this
        // method has returned.
        final Context activityContext = mView.getActivityContext();
        SharedPreferences sharedPreferences = activityContext.getSharedPreferences("cloud_smart_config",
                Context.MODE_PRIVATE);
        String checkinDate = sharedPreferences.getString("cz_checkin_date", "");
        long nowStamp = System.currentTimeMillis();
        // Despite its name, curYear holds the full day in yyyy-MM-dd form in the device's default
        // time zone, so a new check-in becomes possible after local midnight.
        final String curYear = new SimpleDateFormat("yyyy-MM-dd").format(nowStamp);
        // An empty stored value, as on first run, never matches today's string, so the request
        // goes ahead.
        if (!TextUtils.isEmpty(checkinDate) && curYear.equals(checkinDate)) {
            //如果签到过了，不继续签到
            return;
        }

        // The date is saved only after the server answers, so a failed request leaves the stored
        // date unchanged and the next call on the same day tries again.
        mPileModel.checkinDaily(new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean data) {
                // Only a true result shows the toast and records the date; false leaves the date
                // unset, so a later call retries.
                if (data) {
                    mView.showInfoToast("自动签到成功");
                    LoginPrefs.saveCheckinDate(activityContext, curYear);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Any other error code saves nothing, so the check-in is retried on the next call.
                if (code == -11000) {
                    //该错误码同样记录签到日期
                    LoginPrefs.saveCheckinDate(activityContext, curYear);
                }
            }
        });
    }

    //百度地图定位回调
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        // Runs for each fix the location client delivers while this listener is registered.
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\ntime : ");
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlontitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append(poi.getName() + ";");
                    }
                }
                // The fix type alone decides which extra details are appended: GPS fixes add
                // speed, satellites, altitude and accuracy status, and network fixes add the
                // operator and, when present, the altitude.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                if (AppConfig.isDebuggable()) {
                }

            }

            // Repeats the same rejection so that the shared state below is written only from a
            // non-null fix that is not a server error.
            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }

            // Coordinates are stored as strings, matching the string arguments later passed to
            // queryPopupAdvert.
            String lng = String.valueOf(location.getLongitude());
            String lat = String.valueOf(location.getLatitude());
            List<Poi> poiList = location.getPoiList();//获取附近Poi信息
            String adressName = "";
            // Picks the most specific label available: the first nearby POI name, else the street,
            // else the district, else the city. For example, with no POIs, an empty street and a
            // district present, the district name is used; the city is used even if it is empty.
            if (poiList != null && poiList.size() > 0)
                adressName = poiList.get(0).getName();
            else if (!TextUtils.isEmpty(location.getStreet()))
                adressName = location.getStreet();
            else if (!TextUtils.isEmpty(location.getDistrict()))
                adressName = location.getDistrict();
            else
                adressName = location.getCity();
            // All six static fields are overwritten from this one fix, so once this method returns
            // they all describe the same location.
            GarteVexApplication.latitude = lat;
            GarteVexApplication.longitude = lng;
            GarteVexApplication.locationRadius = location.getRadius();
            GarteVexApplication.addressName = adressName;
            GarteVexApplication.cityName = location.getCity();
            // Keeps the coordinates as doubles alongside the string copies above.
            GarteVexApplication.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            // Posted after the static fields are updated, so subscribers that read
            // GarteVexApplication while handling the event see this fix.
            EventBus.getDefault().post(new MapResultHolder.BDLocationHolder(location));
        }

    };
}
