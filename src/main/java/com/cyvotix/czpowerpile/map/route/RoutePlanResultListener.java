/*
 * Redeclares only the driving callback as abstract; the interface's other callbacks get no body
 * here, so concrete subclasses must implement them too.
 */
package com.cyvotix.czpowerpile.map.route;

import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;

/**
 * 路线规划结果监听：应用只做驾车路线规划，子类实现驾车路线的结果
 */
public abstract class RoutePlanResultListener implements OnGetRoutePlanResultListener {

    @Override
    public abstract void onGetDrivingRouteResult(DrivingRouteResult result);
}
