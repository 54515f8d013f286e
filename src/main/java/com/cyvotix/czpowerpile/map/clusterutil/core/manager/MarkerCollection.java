/*
 * Keeps the set of markers this collection put on a Baidu map, so that removal and tap handling
 * touch only those markers; ClusterRenderer adds and removes its markers through it.
 */
package com.cyvotix.czpowerpile.map.clusterutil.core.manager;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.HashSet;
import java.util.Set;

/**
 * 聚合管理器在地图上添加的标记集合，点击其中的标记时交给 onMarkerClickListener
 */
public final class MarkerCollection {
    private final BaiduMap baiduMap;
    private final Set<Marker> markers = new HashSet<>();
    public BaiduMap.OnMarkerClickListener onMarkerClickListener;

    public MarkerCollection(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public Marker addMarker(MarkerOptions options) {
        // The argument is always MarkerOptions, so the overlay the map returns is a Marker.
        Marker marker = (Marker) baiduMap.addOverlay(options);
        markers.add(marker);
        return marker;
    }

    public void remove(Marker marker) {
        // Markers not in the set, including ones already removed, are left alone, so a second
        // remove does nothing.
        if (markers.remove(marker)) {
            marker.remove();
        }
    }

    /**
     * 点击的是本集合的标记时交给 onMarkerClickListener
     *
     * @return 是否已处理
     */
    public boolean onMarkerClick(Marker marker) {
        return markers.contains(marker) && onMarkerClickListener != null
                && onMarkerClickListener.onMarkerClick(marker);
    }
}
