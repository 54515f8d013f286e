/*
 * Shows charging stations on a Baidu map inside a fragment, together with the user's position,
 * compass heading and a bottom detail panel for a chosen station. initView builds the MapView in
 * code, wires the cluster manager and the click listeners, and registers with EventBus; location
 * events then fill currentLocation, which onMapLoaded, onSensorChanged and showStationDistances
 * read. Each time the fragment becomes visible the presenter is asked for stations, and
 * showStationDistances caches them and adds one cluster item per station. A marker tap matches its
 * position back to a cached station, restyles the marker and asks the presenter for details, which
 * showStationInfo puts into the panel. selectedMarker and selectedMarkerIcon are shared by the tap
 * handler, hideChargeStationPopup, clearOverlays and showDrivingRoute.
 */
package com.cyvotix.czpowerpile.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.StationDistanceInfoBean;
import com.cyvotix.czpowerpile.config.GarteVexApplication;
import com.cyvotix.czpowerpile.event.MapResultHolder;
import com.cyvotix.czpowerpile.map.activity.NaviGuideActivity;
import com.cyvotix.czpowerpile.map.clusterutil.StationClusterItem;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterManager;
import com.cyvotix.czpowerpile.presenter.MapFragmentPresneter;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.StatusBarUtils;
import com.cyvotix.czpowerpile.view.base.BaseFragment;
import com.cyvotix.czpowerpile.view.contract.StationRouteView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地图界面
 */
public class MapFragment extends BaseFragment<StationRouteView, MapFragmentPresneter> implements SensorEventListener,
        BaiduMap.OnMapClickListener, BaiduMap.OnMapLoadedCallback, StationRouteView {
    @BindView(R.id.map_fl_top) FrameLayout mRlTop;
    @BindView(R.id.map_bar_iv_left) TextView mMapIvLeft;
    @BindView(R.id.map_bar_tv_left) TextView mMapTvLeft;

    @BindView(R.id.iv_navi) ImageView mIvNavigation;
    @BindView(R.id.item_tv_local_total_num) TextView mTvTotal; //充电桩总数
    @BindView(R.id.item_tv_local_surplus_num) TextView mTvSurplusNum; //剩余充电桩数量
    @BindView(R.id.item_tv_local_surplus) TextView mTvSurplus; //查看剩余充电桩
    @BindView(R.id.item_tv_charge_price) TextView mTvPilePrice; //电
    @BindView(R.id.item_tv_service_price) TextView mTvServicePrice; //服务
    @BindView(R.id.item_tv_park_price) TextView mTvParkPrice; //停车

    @BindView(R.id.station_name) TextView mTvStationName; //充电站
    @BindView(R.id.tv_distance_km) TextView mTvDistance; //充电站距离
    @BindView(R.id.ll_chargestation_detail) LinearLayout mLlChargeStationPopop; //充电站 popup
    @BindView(R.id.fl_bmapView) FrameLayout mMapLayout; //底图mapview
    private MapStatus mapStatus; //更改地图的状态
    private SensorManager sensorManager; //感应器SensorManager

    private BaiduMap baiduMap;
    private MapView mapView;
    private ClusterManager<StationClusterItem> clusterManager;
    /**
     * Marker currently enlarged and restyled as selected; null when nothing is selected.
     * hideChargeStationPopup and clearOverlays reset it.
     */
    Marker selectedMarker;  //记录已点击Marker
    /**
     * Icon the selected marker had before restyling. It is put back when another marker is tapped
     * or the popup closes.
     */
    BitmapDescriptor selectedMarkerIcon; //已选中marker初始化的图标
    MapIconHolder overlayIcons;
    private ChargingStationInfoBean stationInfo; //充电站信息

    private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL; //定位模式
    /**
     * Previous raw orientation reading. A new heading is pushed to the map only when a reading
     * differs from this by more than one degree.
     */
    private Double lastDirection = 0.0; //方向感应器的度数
    private int direction = 0; //用户方向度数

    /**
     * Position of the last tapped marker, used as the route end when the navigation icon is
     * clicked.
     */
    LatLng destination;
    private String buildingName;
    private String locTypeDescription;
    /**
     * Set by each location event and null until the first one arrives; the sensor handler and
     * onMapLoaded do nothing while it is null.
     */
    private LatLng currentLocation;

    /**
     * Replaced as a whole by showStationDistances. Marker taps search it to find the tapped
     * station's id.
     */
    List<StationDistanceInfoBean> stationDistanceList = new ArrayList<>(); //充电站列表每次查询缓存
    /**
     * Set when the first POI event arrives; after that, plain location events no longer overwrite
     * the city title.
     */
    private boolean locatedOnce = false;
    /**
     * Passed to the search screen when the city title or left bar icon is tapped.
     */
    private String cityName = "定位中"; //城市名称

    @Override public int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override public void initPresenter() {
    }

    /**
     * Creates the map view in code and adds it to mMapLayout, so the bound view fields must
     * already be set. The EventBus registration made here is paired with the unregister in
     * onDestroy.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override public void initView() {
        MapView.setMapCustomEnable(true);
        EventBus.getDefault().register(this);
        int statusbarHeight = StatusBarUtils.getStatusBarHeight(mActivity);
        // Puts the status bar height into the top padding, so the bar's content starts below the
        // status bar.
        mRlTop.setPadding(mRlTop.getPaddingLeft(), statusbarHeight, mRlTop.getPaddingRight(),
                mRlTop.getPaddingBottom());
        BaiduMapOptions baiduMapOptions = new BaiduMapOptions().zoomControlsEnabled(false).scaleControlEnabled(true);
        mapView = new MapView(mActivity, baiduMapOptions);
        mMapLayout.addView(mapView);
        sensorManager = (SensorManager) mActivity.getSystemService(Context.SENSOR_SERVICE);
        baiduMap = mapView.getMap();
        // 设置地图加载完成监听器
        baiduMap.setOnMapLoadedCallback(this);
        mIvNavigation.setOnClickListener(this);
        mLlChargeStationPopop.setOnClickListener(this);
        //设置mapstatus
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        overlayIcons = new MapIconHolder(mActivity);
        //定位图标只创建一次
        if (overlayIcons.startMarker == null) {
            overlayIcons.startMarker = BitmapDescriptorFactory.fromView(LayoutInflater.from(overlayIcons.context)
                    .inflate(R.layout.map_location_overlay_layout, null));
        }
        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true,
                overlayIcons.startMarker));
        baiduMap.setMyLocationEnabled(true);

        //充电站 聚合
        clusterManager = new ClusterManager<>(mActivity, baiduMap);
        // A repeat tap on the already selected marker returns false and changes nothing. Any other
        // tap restores the previous selection, grows this marker to 1.2 times over 100 ms and
        // slides the popup in.
        clusterManager.markerCollection.onMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
            @Override public boolean onMarkerClick(Marker marker) {
                if (selectedMarker != null && selectedMarker == marker) {
                    return false;
                }
                //还原上一个选中的Marker
                if (null != selectedMarker && null != selectedMarkerIcon) {
                    selectedMarker.setIcon(selectedMarkerIcon);
                    ScaleAnimation animation = new ScaleAnimation(1.20f, 1.0f);
                    animation.setDuration(100);
                    selectedMarker.setAnimation(animation);
                    selectedMarker.startAnimation();
                }

                selectedMarkerIcon = marker.getIcon(); //初始化selectedmarker的图标, 并且记录最后选择的marker
                selectedMarker = marker;
                ScaleAnimation animation = new ScaleAnimation(1.0f, 1.20f);

                animation.setDuration(100);
                marker.setAnimation(animation);
                marker.startAnimation();
                //显示底部充电详情界面
                Animation popAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in);
                mLlChargeStationPopop.startAnimation(popAnimation);
                mLlChargeStationPopop.setVisibility(View.VISIBLE);
                //在列表中查找当前站的id
                LatLng marpoint = marker.getPosition();
                // Both positions are truncated (ROUND_DOWN) to four decimals before they are
                // compared. For example 31.78129 and 31.78121 both become 31.7812, so they count
                // as the same station. Every matching station is restyled and queried, not only
                // the first.
                for (int i = 0, len = stationDistanceList.size(); i < len; i++) {
                    StationDistanceInfoBean stationBean = stationDistanceList.get(i);
                    double serverLatBD = stationBean.stationLatBD;
                    double serverLngBD = stationBean.stationLngBD;
                    BigDecimal markerLat = new BigDecimal(marpoint.latitude);
                    BigDecimal markerLng = new BigDecimal(marpoint.longitude);
                    double markselectedTem = markerLat.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
                    double markerselectedLng = markerLng.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
                    BigDecimal serverLat = new BigDecimal(serverLatBD);
                    BigDecimal serverLng = new BigDecimal(serverLngBD);
                    double serverTemp = serverLat.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
                    double serverLngTemp = serverLng.setScale(4, BigDecimal.ROUND_DOWN).doubleValue();
                    if (markselectedTem == serverTemp && markerselectedLng == serverLngTemp) {
                        //换成选中样式的图标
                        MapIconHolder mapIconHolder = overlayIcons;
                        String markestation = stationBean.stationName;
                        View markerItemView = View.inflate(mapIconHolder.context, R.layout.item_marker, null);
                        ImageView markerIcon = markerItemView.findViewById(R.id.mark_iv_bg);
                        markerIcon.setImageResource(R.drawable.marker_iv_select);
                        TextView markStation = markerItemView.findViewById(R.id.mark_tv_stationname);
                        markStation.setBackground(
                                mapIconHolder.context.getResources().getDrawable(R.drawable.marker_tv_select));
                        markStation.setTextColor(mapIconHolder.context.getResources().getColor(R.color.white));
                        markStation.setText(markestation);
                        marker.setIcon(BitmapDescriptorFactory.fromView(markerItemView));
                        // showStationInfo is the view callback that fills the popup with this
                        // station's details.
                        mPresenter.queryStaionDetailById(stationBean.id);
                    }
                }
                // This is set even when no cached station matched, so the navigation icon still
                // routes to the tapped marker.
                destination = marpoint;
                return true;
            }
        };
        ClusterManager.OnClusterItemClickListener<StationClusterItem> clusterItemClickListener =
                new ClusterManager.OnClusterItemClickListener<StationClusterItem>() {
                };
        // The same listener instance is given to both the manager and its renderer.
        clusterManager.clusterItemClickListener = clusterItemClickListener;
        clusterManager.renderer.setOnClusterItemClickListener(clusterItemClickListener);
        // The cluster manager receives map status changes and marker clicks. The tap handler above
        // is attached to its markerCollection, not directly to the map.
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        // 添加Marker点击事件监听者
        baiduMap.setOnMarkerClickListener(clusterManager);
        baiduMap.setOnMapClickListener(this);

        //城市选择进入搜索
        mMapTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SearchDescActivity.start(mActivity, cityName);
                hideChargeStationPopup();
            }
        });

        mMapIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                SearchDescActivity.start(mActivity, cityName);
                hideChargeStationPopup();
            }
        });
    }

    @Override public void initData() {

    }

    @Override public void loadData() {

    }

    @Override public void gotoNext() {

    }

    /**
     * Each time the fragment becomes visible, the station list is requested again. Hiding the
     * fragment closes the popup, but only once isViewCreated is set, because the popup view must
     * already be bound.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getStationDistanceList();
        }
        if (!isVisibleToUser && isViewCreated && mPresenter != null) {
            hideChargeStationPopup();
        }
    }

    @Override public void onMapClick(LatLng latLng) {

    }

    @Override public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Does nothing if no location has arrived yet, and nothing here retries it. Otherwise it zooms
     * to 14, shows the user's dot with the current heading, then centres on it at zoom 14.
     */
    @Override public void onMapLoaded() {
        if (currentLocation == null) {
            return;
        }
        mapStatus = new MapStatus.Builder().zoom(14).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        MyLocationData locationData = new MyLocationData.Builder().direction(direction)
                .latitude(currentLocation.latitude)
                .longitude(currentLocation.longitude)
                .build();
        baiduMap.setMyLocationData(locationData);
        MapStatus.Builder mapBuilder = new MapStatus.Builder();
        mapBuilder.target(currentLocation).zoom(14);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapBuilder.build()));
    }

    /**
     * Removes every cluster item, recycles the saved original icon and drops the selected marker.
     */
    private void clearOverlays() {
        if (clusterManager != null) {
            clusterManager.clearItems();
        }
        if (selectedMarkerIcon != null) {
            selectedMarkerIcon.recycle();
        }
        if (selectedMarker != null) {
            selectedMarker = null;
        }
    }

    /**
     * Recycles each cached icon in the holder, turns off the location layer and clears the map
     * before destroying the MapView. Unregistering from EventBus stops further location events
     * from reaching the destroyed map.
     */
    @Override public void onDestroy() {
        //释放图片
        MapIconHolder mapIconHolder = overlayIcons;
        if (mapIconHolder.startMarker != null) {
            mapIconHolder.startMarker.recycle();
        }
        if (mapIconHolder.cachedIcon != null) {
            mapIconHolder.cachedIcon.recycle();
        }
        if (mapIconHolder.normalIcon != null) {
            mapIconHolder.normalIcon.recycle();
        }
        if (mapIconHolder.selectedIcon != null) {
            mapIconHolder.selectedIcon.recycle();
        }
        if (mapIconHolder.clusterIcon != null) {
            mapIconHolder.clusterIcon.recycle();
        }
        baiduMap.setMyLocationEnabled(false);
        baiduMap.clear();
        mapView.onDestroy(); //实现地图生命周期管理
        mapView = null;
        clearOverlays();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles a POI result on the main thread. It recentres on the POI, sets locatedOnce, stores
     * the POI's city for searches and shows the POI name as the title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCucLocation(MapResultHolder.PoiInfoHolder poiInfoHolder) {
        //每次Location更新都刷新城市
        moveToLocation(poiInfoHolder.poiInfo.location);
        if (!locatedOnce) {
            locatedOnce = true;
        }
        cityName = poiInfoHolder.poiInfo.city;
        showCityTitle(poiInfoHolder.poiInfo.name);
    }

    /**
     * Jumps to the target at zoom 14 without animation.
     */
    private void moveToLocation(LatLng target) {
        MapStatus.Builder builder = new MapStatus.Builder().target(target).zoom(14);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Each location fix updates currentLocation and the building and type descriptions used for
     * navigation. It also redraws the user's dot with the fix's accuracy radius and the latest
     * sensor heading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //eventBus Callback in main thread 定位
    public void refreshLoacation(MapResultHolder.BDLocationHolder bdLocationHolder) {
        if (!GarteVexApplication.mapLocated) {
            GarteVexApplication.mapLocated = true;
        }
        currentLocation = new LatLng(bdLocationHolder.location.getLatitude(), bdLocationHolder.location.getLongitude());
        buildingName = bdLocationHolder.location.getBuildingName();
        locTypeDescription = bdLocationHolder.location.getLocTypeDescription();
        MyLocationData locationData = new MyLocationData.Builder().accuracy(bdLocationHolder.location.getRadius())
                .direction(direction)
                .latitude(currentLocation.latitude)
                .longitude(currentLocation.longitude)
                .build();
        baiduMap.setMyLocationData(locationData);
        bdLocationHolder.location.getPoiList();
        // Until a POI event arrives, the title shows the application's stored address name.
        if (!locatedOnce) {
            cityName = GarteVexApplication.addressName;
            showCityTitle(cityName);
        }
    }

    private void showCityTitle(String cityName) {
        mMapTvLeft.setText(cityName);
    }

    /**
     * The MapView lifecycle calls follow the fragment's own. The orientation listener is
     * registered here and removed in onPause, so readings arrive only while the fragment is
     * resumed.
     */
    @Override public void onResume() {
        mapView.onResume();
        super.onResume();
        //为系统的方向传感器注册监听器
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override public void onPause() {
        mapView.onPause();
        sensorManager.unregisterListener(this);
        super.onPause();
    }

    /**
     * The navigation icon asks the presenter to plan a route from the current location to the last
     * tapped marker. Tapping the popup closes it, then opens the detail screen only when a station
     * is loaded and its businessStatus is not 0.
     */
    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_navi:
                mPresenter.routeplanToNavi(currentLocation, destination, buildingName, locTypeDescription);
                break;
            case R.id.ll_chargestation_detail:
                hideChargeStationPopup();
                if (stationInfo == null) {
                    break;
                }
                if (stationInfo.businessStatus == 0) {
                    //未营业
                    showErrorToast("该充电站未营业");
                } else {
                    Intent intent = new Intent(mActivity, ChargingStationDetailedActivity.class);
                    // The detail screen gets search type 1 and the station bean under these keys.
                    intent.putExtra("search_site_type", 1);
                    intent.putExtra("INTENT_KEY_DETAILSINFO_BEAN", stationInfo);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override //方向传感器
    public void onSensorChanged(SensorEvent event) {
        if (currentLocation == null) {
            return;
        }
        double direction = event.values[SensorManager.DATA_X];
        if (Math.abs(direction - lastDirection) > 1.0) {
            this.direction = (int) direction;
            MyLocationData locationData = new MyLocationData.Builder().accuracy(
                    GarteVexApplication.locationRadius)
                    .direction(this.direction)
                    .latitude(currentLocation.latitude)
                    .longitude(currentLocation.longitude)
                    .build();
            baiduMap.setMyLocationData(locationData);
        }
        lastDirection = direction;
    }

    @Override public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 显示充电站Marker
     */
    @Override public final void showStationDistances(List<StationDistanceInfoBean> data) {
        // Replaces all markers. It clears the overlays and the cache, builds one cluster item per
        // station and adds them in one call while holding the manager's write lock, then recentres
        // on currentLocation.
        clearOverlays();
        stationDistanceList.clear();
        List<StationClusterItem> markersList = new ArrayList<>();
        if (!data.isEmpty()) {
            stationDistanceList.addAll(data);
            for (int i = 0; i < data.size(); i++) {
                StationDistanceInfoBean stationBean = data.get(i);
                LatLng point = new LatLng(stationBean.stationLatBD, stationBean.stationLngBD);
                StationClusterItem clusterItem = new StationClusterItem(mActivity, mapView, point, stationBean.stationName);
                markersList.add(clusterItem);
            }
        }
        if (!markersList.isEmpty()) {
            ClusterManager<StationClusterItem> manager = clusterManager;
            manager.itemsLock.writeLock().lock();
            try {
                manager.clusterAlgorithm.addItems(markersList);
            } finally {
                manager.itemsLock.writeLock().unlock();
            }
        }
        moveToLocation(currentLocation);
    }

    /**
     * 显示充电站信息
     */
    @Override public final void showStationInfo(ChargingStationInfoBean data) {
        stationInfo = data;
        mTvParkPrice.setText(SpanUtils.createSmallText("¥ ")); //停
        mTvPilePrice.setText(SpanUtils.createSmallText("¥ "));
        mTvPilePrice.append(
                NumberFormats.formatFourDecimals(NumberFormats.parseDouble(stationInfo.electricityFee)));

        mTvServicePrice.setText(SpanUtils.createSmallText("¥ "));
        mTvServicePrice.append(
                NumberFormats.formatFourDecimals(NumberFormats.parseDouble(stationInfo.serviceFee)));

        // Distance is measured from the application's stored position, not from currentLocation.
        // DistanceUtil returns metres, so 1234.5 m shows as "1.23km".
        LatLng source = GarteVexApplication.currentLatLng;
        LatLng dest = new LatLng(stationInfo.stationLatBD, stationInfo.stationLngBD);
        DecimalFormat df = new DecimalFormat("0.00");
        double distance = DistanceUtil.getDistance(source, dest);
        String distanceStr = df.format(distance / 1000);
        mTvDistance.setText(distanceStr + "km");

        mTvStationName.setText(stationInfo.stationName); //充电站名字,距离
        //共有多少个车位,Span样式
        SpannableString totalNum = SpanUtils.createSizedText(String.valueOf(stationInfo.gunTotal), 18);
        mTvTotal.setText("共 ");
        mTvTotal.append(totalNum);
        mTvTotal.append(" 个车位");

        int surplusColor = ResourceUtils.getColor(R.color.text_primary_color);
        // When there are no idle guns, the count and its label are shown in the secondary text
        // colour.
        if (stationInfo.idleGunTotal == 0) {
            surplusColor = ResourceUtils.getColor(R.color.text_second_color);
        }
        mTvSurplusNum.setTextColor(surplusColor);
        mTvSurplus.setTextColor(surplusColor);
        //剩余 桩数量(空闲桩)
        mTvSurplusNum.setText(String.valueOf(stationInfo.idleGunTotal));
    }

    /**
     * Does nothing unless the popup is visible. Otherwise it slides the popup out, puts back the
     * selected marker's original icon, clears the selection and asks the presenter to remove its
     * map overlays.
     */
    private void hideChargeStationPopup() {
        if (mLlChargeStationPopop.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_out);
            mLlChargeStationPopop.setAnimation(animation);
            mLlChargeStationPopop.setVisibility(View.GONE);
            //还原以前被选中的Marker
            if (selectedMarker != null && selectedMarkerIcon != null) {
                selectedMarker.setIcon(selectedMarkerIcon);
                selectedMarker = null;
            }

            mPresenter.removeFromMap();
        }
    }

    /**
     * Opens the navigation guide screen, then closes the popup.
     */
    @Override public final void clearRoute() {
        startActivity(new Intent(mActivity, NaviGuideActivity.class));
        hideChargeStationPopup();
    }

    /**
     * A z-index of 20 keeps the selected marker drawn above the route overlay that the presenter
     * adds.
     */
    @Override public final void showDrivingRoute(DrivingRouteLine route) {
        mPresenter.addOverlayToMap(baiduMap, route);
        //选中的Marker显示在路线之上
        if (selectedMarker != null) {
            selectedMarker.setZIndex(20);
        }
    }
}
