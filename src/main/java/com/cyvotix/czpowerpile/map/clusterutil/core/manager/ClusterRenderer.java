/*
 * Draws clustering results on the map. recluster removes everything drawn last time; addItems
 * puts a marker with the item's own icon for every group of one, and a bubble with the item count
 * for every larger group. It remembers which marker stands for which item or group, so
 * onMarkerClick can pass a tap to the item listener or to the group listener.
 */
package com.cyvotix.czpowerpile.map.clusterutil.core.manager;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.cyvotix.czpowerpile.map.clusterutil.core.Cluster;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterItem;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterManager;
import com.cyvotix.czpowerpile.map.clusterutil.ui.TextBubble;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ClusterRenderer<T extends ClusterItem> implements ClusterDisplay<T> {

    /** 至少这么多个标记才合为一个聚合标记显示 */
    private static final int MIN_CLUSTER_SIZE = 2;

    private final MarkerCollection markers;
    private final TextBubble bubble;
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    private final Map<Marker, Cluster<T>> clusterMarkers = new HashMap<>();
    private ClusterManager.Listener<T> clusterListener;
    private ClusterManager.OnClusterItemClickListener<T> itemClickListener;

    public ClusterRenderer(Context context, MarkerCollection markers) {
        this.markers = markers;
        this.bubble = new TextBubble(context);
    }

    @Override
    public void setListener(ClusterManager.Listener<T> listener) {
        clusterListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterManager.OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    @Override
    public void addItems(Set<? extends Cluster<T>> clusters) {
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.getItems()) {
                    Marker marker = markers.addMarker(new MarkerOptions()
                            .position(item.getPosition())
                            .icon(item.getBitmapDescriptor()));
                    itemMarkers.put(marker, item);
                }
            } else {
                bubble.textView.setText(String.valueOf(cluster.getSize()));
                Marker marker = markers.addMarker(new MarkerOptions()
                        .position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromView(bubble.layout)));
                clusterMarkers.put(marker, cluster);
            }
        }
    }

    @Override
    public void recluster() {
        for (Marker marker : itemMarkers.keySet()) {
            markers.remove(marker);
        }
        for (Marker marker : clusterMarkers.keySet()) {
            markers.remove(marker);
        }
        itemMarkers.clear();
        clusterMarkers.clear();
    }

    /**
     * @return 是否已处理：聚合标记交给聚合监听，单个标记交给单个标记的监听
     */
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = clusterMarkers.get(marker);
        if (cluster != null) {
            return clusterListener != null && clusterListener.onClusterClick(cluster);
        }
        T item = itemMarkers.get(marker);
        return item != null && itemClickListener != null && itemClickListener.onClusterItemClick(item);
    }
}
