package com.cyvotix.czpowerpile.map.clusterutil.core;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * 一组彼此靠近、在当前缩放级别下合为一个标记显示的 {@link ClusterItem}
 */
public interface Cluster<T extends ClusterItem> {

    /**
     * @return 聚合标记的位置
     */
    LatLng getPosition();

    /**
     * @return 聚合在一起的标记
     */
    Collection<T> getItems();

    /**
     * @return 聚合在一起的标记数
     */
    int getSize();
}
