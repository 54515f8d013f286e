/*
 * Helpers that attach a new LinearLayoutManager to a RecyclerView, either vertical or horizontal
 * with reversed order; each call replaces whatever manager the view had.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView布局管理器工厂
 *
 * 统一RecyclerView的LayoutManager创建逻辑，减少重复代码
 */
public final class LayoutManagers {

    /**
     * 为RecyclerView设置垂直LinearLayout
     *
     * @param recyclerView 目标RecyclerView
     * @param context 上下文
     * @return 方向已设为VERTICAL的LinearLayoutManager
     */
    public static LinearLayoutManager setVerticalLinearLayout(RecyclerView recyclerView, Context context) {
        // The manager is returned so callers can keep it for later scrolling or position queries
        // on the same RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        return manager;
    }

    /**
     * 为RecyclerView设置水平反向LinearLayout
     *
     * @param recyclerView 目标RecyclerView
     * @param context 上下文
     */
    public static void setHorizontalReverseLayout(RecyclerView recyclerView, Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // With reverse layout on a horizontal list, adapter position 0 is laid out at the end side
        // rather than the start.
        manager.setReverseLayout(true);
        recyclerView.setLayoutManager(manager);
    }
}
