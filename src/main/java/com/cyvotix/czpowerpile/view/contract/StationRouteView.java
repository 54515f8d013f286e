/*
 * Declares callbacks for a station route screen: the station info, the distance list and a Baidu
 * map driving route arrive separately, and clearRoute takes no argument.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.cyvotix.czpowerpile.bean.ChargingStationInfoBean;
import com.cyvotix.czpowerpile.bean.StationDistanceInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 桩站路线视图接口，负责展示桩站信息、距离列表与驾车路线。
 */
public interface StationRouteView extends IBaseView {

    void showStationInfo(ChargingStationInfoBean station);

    void showStationDistances(List<StationDistanceInfoBean> distances);

    void showDrivingRoute(DrivingRouteLine route);

    void clearRoute();

}
