/*
 * Shows many map markers as clusters. Items go into clusterAlgorithm (under the write lock of
 * itemsLock); every change schedules a new clustering on the main thread, and so does every change
 * of the map's zoom level (the manager is the map's status listener). Clustering groups the items
 * that lie close together at the current zoom and hands the groups to the renderer, which puts one
 * marker per single item and one count bubble per group on the map. The manager is also the map's
 * marker listener: a tap on a group zooms in on it; a tap on a single item goes to the item
 * listener and, when that does not consume it, to markerCollection's listener.
 */
package com.cyvotix.czpowerpile.map.clusterutil.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.cyvotix.czpowerpile.map.clusterutil.core.manager.ClusterRenderer;
import com.cyvotix.czpowerpile.map.clusterutil.core.manager.DistanceBasedAlgorithm;
import com.cyvotix.czpowerpile.map.clusterutil.core.manager.MarkerCollection;

import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    private final BaiduMap baiduMap;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable clusterTask = new Runnable() {
        @Override
        public void run() {
            cluster();
        }
    };

    /** 本管理器在地图上添加的全部标记；单个标记的点击最终交给它的 onMarkerClickListener */
    public final MarkerCollection markerCollection;
    /** 所有标记及聚合算法，增删标记时需持有 itemsLock 的写锁 */
    public final DistanceBasedAlgorithm<T> clusterAlgorithm;
    public final ReadWriteLock itemsLock = new ReentrantReadWriteLock();
    /** 把聚合结果画到地图上 */
    public final ClusterRenderer<T> renderer;
    /** 单个标记的点击监听(同时交给 renderer) */
    public OnClusterItemClickListener<T> clusterItemClickListener;

    private float renderedZoom = -1;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        markerCollection = new MarkerCollection(baiduMap);
        clusterAlgorithm = new DistanceBasedAlgorithm<>();
        clusterAlgorithm.setOnItemsChanged(new Runnable() {
            @Override
            public void run() {
                scheduleCluster();
            }
        });
        renderer = new ClusterRenderer<>(context, markerCollection);
        renderer.setListener(new Listener<T>() {
            @Override
            public boolean onClusterClick(Cluster<T> cluster) {
                zoomInto(cluster);
                return true;
            }
        });
    }

    /**
     * 移除全部标记，地图上的聚合在下次重新聚合时更新
     */
    public void clearItems() {
        itemsLock.writeLock().lock();
        try {
            clusterAlgorithm.clearItems();
        } finally {
            itemsLock.writeLock().unlock();
        }
    }

    private void scheduleCluster() {
        mainHandler.removeCallbacks(clusterTask);
        mainHandler.post(clusterTask);
    }

    /**
     * 按当前缩放级别重新聚合并显示
     */
    public void cluster() {
        float zoom = baiduMap.getMapStatus().zoom;
        Set<? extends Cluster<T>> clusters;
        itemsLock.readLock().lock();
        try {
            clusters = clusterAlgorithm.getClusters(zoom);
        } finally {
            itemsLock.readLock().unlock();
        }
        renderedZoom = zoom;
        renderer.recluster();
        renderer.addItems(clusters);
    }

    private void zoomInto(Cluster<T> cluster) {
        MapStatus status = new MapStatus.Builder()
                .target(cluster.getPosition())
                .zoom(baiduMap.getMapStatus().zoom + 2)
                .build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // 平移不改变聚合结果，只在缩放级别变化后重新聚合
        if (mapStatus.zoom != renderedZoom) {
            scheduleCluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return renderer.onMarkerClick(marker) || markerCollection.onMarkerClick(marker);
    }

    /**
     * 聚合标记(多个标记合在一起)的点击监听
     */
    public interface Listener<T extends ClusterItem> {
        /**
         * @return true 表示已处理
         */
        boolean onClusterClick(Cluster<T> cluster);
    }

    /**
     * 单个标记的点击监听；默认不处理，交给 markerCollection 的监听
     */
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        /**
         * @return true 表示已处理，不再交给 markerCollection 的监听
         */
        default boolean onClusterItemClick(T item) {
            return false;
        }
    }
}
