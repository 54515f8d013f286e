package com.cyvotix.czpowerpile.map.clusterutil.core.manager;

import com.cyvotix.czpowerpile.map.clusterutil.core.Cluster;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterItem;
import com.cyvotix.czpowerpile.map.clusterutil.core.ClusterManager;

import java.util.Set;

/**
 * CLusterManager用的包含相应方法的接口
 */
public interface ClusterDisplay<T extends ClusterItem> {

    /**
     * 设置聚类的相应监听器
     * @param listener 监听器
     */
    void setListener(ClusterManager.Listener<T> listener);

    /**
     * 添加进来
     * @param items 聚类集合
     */
    void addItems(Set<? extends Cluster<T>> items);

    /**
     * 重新进行聚类
     */
    void recluster();
}
