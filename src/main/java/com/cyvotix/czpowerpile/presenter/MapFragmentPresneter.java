/*
 * Backs the map screen with station data and two separate routing paths. queryStaionDetailById and
 * getStationDistanceList load data through ChargeDataModel and hand the results to the view.
 * searchPlanRoute asks the route search module for a driving route and sends its first line to the
 * view, and addOverlayToMap draws a given line. routeplanToNavi instead hands start and end nodes
 * to NaviHelper for navigation planning. The search module is created lazily on first use and
 * destroyed together with the view.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.BDRoutePlanNode;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.StationDistanceInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.map.route.DrivingRouteOverlay;
import com.cyvotix.czpowerpile.map.route.RouteOverlay;
import com.cyvotix.czpowerpile.map.route.RoutePlanResultListener;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.util.LocationPermission;
import com.cyvotix.czpowerpile.view.NaviHelper;
import com.cyvotix.czpowerpile.view.contract.StationRouteView;

import java.util.List;

public class MapFragmentPresneter extends BasePresenter<StationRouteView> {

    /**
     * Null until the first searchPlanRoute; initRoutePlan creates it once and onViewDestroy
     * releases it.
     */
    private RoutePlanSearch mSearch = null;    // 搜索模块
    /**
     * Holds only the most recently added overlay, which is the one removeFromMap and
     * searchPlanRoute clear.
     */
    private RouteOverlay overlay;//规划路线显示对象
    private ChargeDataModel mModel;
    private NaviHelper mNaviManagerHelper;

    public MapFragmentPresneter(StationRouteView view) {
        super(view);
        mModel = new ChargeDataModel();
        // The view's context is cast to Activity, so the view must supply an Activity or
        // construction fails with a ClassCastException.
        mNaviManagerHelper = new NaviHelper((Activity) mView.getActivityContext());
    }

    /**
     * 根据站点ID，查询详细站点信息
     *
     * @param stationId
     */
    public void queryStaionDetailById(String stationId) {
        // The dialog is closed on both the success path and the error path below.
        mView.showLoadingDialog();
        mModel.loadStationInfo(stationId,
                new PresenterCallback<ChargingStationInfoBean>(this) {
                    @Override
                    public void onSuccess(ChargingStationInfoBean data) {
                        mView.closeLoadingDialog();
                        //在界面上显示站点信息
                        mView.showStationInfo(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        mView.showErrorToast(msg);
                        mView.closeLoadingDialog();

                    }
                });
    }

    /**
     * 获取最近站点距离列表
     */
    public void getStationDistanceList() {
        mModel.queryDistanceStationList(new PresenterCallback<List<StationDistanceInfoBean>>(this) {
            @Override
            public void onSuccess(List<StationDistanceInfoBean> data) {
                // The list is passed to the view unchanged.
                mView.showStationDistances(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (AppConfig.isDebuggable()) {
                }
            }
        });
    }

    /**
     * 真实导航规划路线
     *
     * @param startPoint   起点经纬度
     * @param endPoint     终点经纬度
     * @param startAddress 起点定位地址
     * @param endAddress   终点地址
     */
    public void routeplanToNavi(LatLng startPoint, LatLng endPoint, String startAddress, String endAddress) {
        // Checked before the dialog is shown, so a missing permission produces only the toast.
        if (!LocationPermission.hasLocationPermission()) {
            //没有GPS权限开启，无法导航
            mView.showErrorToast("位置权限已关闭，无法导航。请手动开启位置权限");
            return;
        }
        mView.showLoadingDialog();
        // Coordinates are passed longitude first, matching this constructor's order; the start
        // node carries both address strings while the end node gets empty ones.
        BDRoutePlanNode sNode = new BDRoutePlanNode(startPoint.longitude, startPoint.latitude, startAddress, endAddress);
        BDRoutePlanNode eNode = new BDRoutePlanNode(endPoint.longitude, endPoint.latitude, "", "");
        // Replaces any listener set by an earlier call, so only the latest plan's outcome reaches
        // the view.
        mNaviManagerHelper.setListener(new NaviHelper.RoutePlanListener() {
            @Override
            public void routePlanFailed() {
                mView.showErrorToast("抱歉，未找到合适路线。建议调整起点后重新规划。");
                mView.closeLoadingDialog();
            }

            @Override
            public void routePlanToNavi() {
                mView.closeLoadingDialog();
                // A successful hand-off to navigation also clears any route drawn on the map.
                mView.clearRoute();
            }
        });

        mNaviManagerHelper.startRoutePlan(sNode, eNode);
    }

    /**
     * 初始化：路径规划服务
     */
    private void initRoutePlan() {
        // This guard keeps a single search instance, with one registered listener, across repeated
        // searches.
        if (mSearch != null) {
            return;
        }

        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(new RoutePlanResultListener() {

            @Override
            public void onGetDrivingRouteResult(DrivingRouteResult result) {
                // Results arrive through this listener and are routed to getDrivingRouteResult.
                getDrivingRouteResult(result);
            }
        });
    }

    /**
     * 驾车路线规划回调
     */
    private void getDrivingRouteResult(DrivingRouteResult result) {
        // Closing the dialog first dismisses the one opened by searchPlanRoute on every outcome.
        mView.closeLoadingDialog();
        // A null result or any error code ends here with a toast.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            mView.showErrorToast("抱歉，获取行车路线失败");
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            //起终点或途经点地址有岐义
            return;
        }
        if (result.getRouteLines().isEmpty()) {
            mView.showErrorToast("抱歉，无路线规划，请重新选择");
            return;
        }
        // Only the first suggested route is shown, and the other route lines are ignored.
        DrivingRouteLine routeLine = result.getRouteLines().get(0);
        mView.showDrivingRoute(routeLine);
    }

    /**
     * 搜索点到点的规划路线
     *
     * @param strPoint 起点
     * @param endPoint 终点
     */
    public void searchPlanRoute(LatLng strPoint, LatLng endPoint) {
        mView.showLoadingDialog();
        // Must run before drivingSearch, which needs mSearch to exist.
        initRoutePlan();
        //每次规划路线之前，先移除原来的规划线路
        if (overlay != null) {
            // The old line is removed before the request is sent, so it disappears even if the new
            // search fails.
            overlay.removeOverlays();
        }
        // 设置起终点信息
        PlanNode stNode = PlanNode.withLocation(strPoint);
        PlanNode enNode = PlanNode.withLocation(endPoint);
        mSearch.drivingSearch((new DrivingRoutePlanOption())
                .from(stNode)
                .to(enNode));
    }

    /**
     * 添加路线规划到地图上
     */
    public void addOverlayToMap(BaiduMap mBaiduMap, DrivingRouteLine routeLine) {

        // The new overlay replaces the stored reference, so later removals act on this one.
        overlay =  new DrivingRouteOverlay(mBaiduMap);
        overlay.setData(routeLine);
        overlay.addToMap();
    }

    public void removeFromMap() {
        if(overlay != null)
            overlay.removeOverlays();
    }

    @Override
    public void onViewDestroy() {
        // Releases the search module before the base class handles the rest of teardown.
        if (mSearch != null)
            mSearch.destroy();
        super.onViewDestroy();
    }
}
