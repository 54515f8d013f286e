/*
 * Owns the map overlays of one drawn route: subclasses supply the options, addToMap turns them
 * into overlays and records them, and removeOverlays takes back exactly those recorded.
 */
package com.cyvotix.czpowerpile.map.route;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条规划路线在地图上的覆盖物集合：子类给出要画的覆盖物，addToMap 画到地图上，removeOverlays 移除
 */
public abstract class RouteOverlay {
    protected final BaiduMap baiduMap;
    private final List<Overlay> overlays = new ArrayList<>();

    public RouteOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    /**
     * 设置要显示的路线
     */
    public abstract void setData(DrivingRouteLine routeLine);

    /**
     * @return 路线的覆盖物(线段、标记等)
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    /**
     * 移除原有覆盖物后把路线画到地图上
     */
    public final void addToMap() {
        // Clearing first keeps repeated calls from stacking old routes under the new one.
        removeOverlays();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(baiduMap.addOverlay(options));
        }
    }

    /**
     * 从地图上移除本路线的全部覆盖物
     */
    public final void removeOverlays() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        // Emptying the list makes a second call do nothing.
        overlays.clear();
    }
}
