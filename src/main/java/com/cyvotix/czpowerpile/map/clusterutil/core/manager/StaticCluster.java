/*
 * Holds one group's items in insertion order under a position fixed at construction;
 * DistanceBasedAlgorithm creates one per group and adds each member.
 */
package com.cyvotix.czpowerpile.map.clusterutil.core.manager;

import com.baidu.mapapi.model.LatLng;
import com.cyvotix.czpowerpile.map.clusterutil.core.Cluster;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 位置固定的聚合：位置取第一个加入的标记的位置
 */
final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
    private final LatLng center;
    private final List<T> items = new ArrayList<>();

    StaticCluster(LatLng center) {
        this.center = center;
    }

    void add(T item) {
        items.add(item);
    }

    @Override
    public LatLng getPosition() {
        return center;
    }

    @Override
    public Collection<T> getItems() {
        // Returns the backing list itself, so later add calls show up in it.
        return items;
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
