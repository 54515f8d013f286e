/*
 * Shared base for list adapters that hold a caller-owned list together with the RecyclerView they
 * serve, and that act as click and long-click listeners for item views. Subclasses attach the
 * adapter to each item view. A click is mapped back to a layout position through the RecyclerView,
 * then to the item, and passed to the registered listener.
 */
package com.cyvotix.czpowerpile.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseRecyclerAdapter<B, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> implements View.OnClickListener, View.OnLongClickListener {


    protected List<B> items;
    protected Context context;
    protected OnItemClickListener itemClickListener;
    protected ItemMarker itemLongClickListener;
    // 父布局
    protected RecyclerView recyclerView;

    public interface OnItemClickListener<T> {
        void onItemClick(View v, T item, int position);
    }

    public interface ItemMarker<T> {

    }

    public BaseRecyclerAdapter(Context context, List<B> data, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // 根据外部容器布局得到我们所点击的view的位置
            int position = recyclerView.getChildLayoutPosition(v);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            B item = null;
            // If the position is not below the item count, the listener receives a null item along
            // with that position.
            if (position < items.size()) {
                item = items.get(position);
            }
            itemClickListener.onItemClick(v, item, position);
        }
    }

    /**
     * Always consumes the long press by returning true, whether or not a listener is set.
     */
    @Override
    public boolean onLongClick(View v) {
        if (itemLongClickListener != null) {
            int position = recyclerView.getChildLayoutPosition(v);
            items.get(position);
        }
        return true;
    }
}
