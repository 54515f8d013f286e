/*
 * Turns one driving route into a single polyline: setData stores the route, and getOverlayOptions,
 * called from RouteOverlay.addToMap, joins the way points of all steps.
 */
package com.cyvotix.czpowerpile.map.route;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingStep;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线：把路线各路段的途经点连成一条主题色折线
 *
 * 起点(当前位置)和终点(充电站)已有各自的标记，这里只画路线
 */
public class DrivingRouteOverlay extends RouteOverlay {
    /** 线宽(像素) */
    private static final int LINE_WIDTH = 10;

    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override
    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        // Without a route the list is empty, so addToMap only clears the previous route.
        if (routeLine == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<>();
        for (DrivingStep step : routeLine.getAllStep()) {
            // Steps without way points add nothing; the rest are appended in the order getAllStep
            // gives them, so the line runs through the steps in that order.
            if (step.getWayPoints() != null) {
                points.addAll(step.getWayPoints());
            }
        }
        // 折线至少需要两个点
        if (points.size() >= 2) {
            options.add(new PolylineOptions()
                    .points(points)
                    .width(LINE_WIDTH)
                    .color(ResourceUtils.getColor(R.color.layout_color_main)));
        }
        return options;
    }
}
