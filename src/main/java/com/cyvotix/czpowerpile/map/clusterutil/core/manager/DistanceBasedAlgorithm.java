/*
 * Groups items by screen distance. Items are projected onto the unit square (spherical Mercator)
 * and kept in a PointQuadTree. For a zoom level, each item not yet placed in a group opens a new
 * group at its own position and takes in every unplaced item inside a square of
 * MAX_DISTANCE_AT_ZOOM screen pixels centred on it (256 pixels per world width at zoom 0, twice as
 * many per level). Every item ends up in exactly one group. Any change of the items runs the
 * onItemsChanged callback.
 * Callers must hold the owner's lock: the write lock to add or clear, the read lock to cluster.
 */
package com.cyvotix.czpowerpile.map.clusterutil.core.manager;

import com.cyvotix.czpowerpile.map.clusterutil.core.Cluster;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterItem;
import com.cyvotix.czpowerpile.map.clusterutil.geometry.Bounds;
import com.cyvotix.czpowerpile.map.clusterutil.geometry.Point;
import com.cyvotix.czpowerpile.map.clusterutil.geometry.SphericalMercatorProjection;
import com.cyvotix.czpowerpile.map.clusterutil.quadtree.PointQuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class DistanceBasedAlgorithm<T extends ClusterItem> {

    /** 聚合的最大距离(屏幕像素) */
    private static final int MAX_DISTANCE_AT_ZOOM = 100;

    private static final SphericalMercatorProjection PROJECTION = new SphericalMercatorProjection(1);

    private final List<QuadItem<T>> items = new ArrayList<>();
    private PointQuadTree<QuadItem<T>> quadTree = new PointQuadTree<>();
    private Runnable onItemsChanged;

    /**
     * 标记增删后的回调
     */
    public void setOnItemsChanged(Runnable onItemsChanged) {
        this.onItemsChanged = onItemsChanged;
    }

    public void addItems(Collection<T> newItems) {
        for (T item : newItems) {
            QuadItem<T> quadItem = new QuadItem<>(item);
            items.add(quadItem);
            quadTree.add(quadItem.point.x, quadItem.point.y, quadItem);
        }
        notifyChanged();
    }

    public void clearItems() {
        items.clear();
        quadTree = new PointQuadTree<>();
        notifyChanged();
    }

    private void notifyChanged() {
        if (onItemsChanged != null) {
            onItemsChanged.run();
        }
    }

    /**
     * 按缩放级别聚合
     *
     * @param zoom 地图缩放级别
     * @return 聚合结果，每个标记恰好属于一个聚合
     */
    public Set<? extends Cluster<T>> getClusters(double zoom) {
        double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, zoom) / 256;
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<QuadItem<T>> placed = new HashSet<>();
        for (QuadItem<T> candidate : items) {
            if (placed.contains(candidate)) {
                continue;
            }
            Point p = candidate.point;
            List<QuadItem<T>> nearby = new ArrayList<>();
            quadTree.search(new Bounds(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2), nearby);
            StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
            cluster.add(candidate.item);
            placed.add(candidate);
            for (QuadItem<T> other : nearby) {
                if (placed.add(other)) {
                    cluster.add(other.item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    /**
     * 标记及其投影到单位正方形上的位置
     */
    private static final class QuadItem<T extends ClusterItem> implements PointQuadTree.Item {
        final T item;
        final Point point;

        QuadItem(T item) {
            this.item = item;
            this.point = PROJECTION.toPoint(item.getPosition());
        }

        @Override
        public Point getPoint() {
            return point;
        }
    }
}
