package com.cyvotix.czpowerpile.map.clusterutil.core;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * 可以聚合显示的地图标记
 */
public interface ClusterItem {

    /**
     * @return 标记的位置
     */
    LatLng getPosition();

    /**
     * @return 单独显示时的标记图标
     */
    BitmapDescriptor getBitmapDescriptor();
}
