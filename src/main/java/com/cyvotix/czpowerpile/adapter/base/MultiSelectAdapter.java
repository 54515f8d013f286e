/*
 * Base for list adapters in which a long press switches the whole list into selection mode; after
 * that, taps toggle rows in and out of the selection instead of opening them. Selected rows are
 * stored in selectedItems, keyed by adapter position, so the owner must clear or adjust them when
 * items are inserted or removed. Callers register listeners for plain taps, for entering selection
 * mode and for each selection change. Subclasses attach this adapter as the click and long-click
 * listener of item views and read selectionMode and selectedItems when binding.
 */
package com.cyvotix.czpowerpile.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MultiSelectAdapter<B, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> implements View.OnClickListener, View.OnLongClickListener {
    protected ArrayList<B> items;
    protected Context context;
    protected OnPositionClickListener itemClickListener;
    protected OnSelectionModeListener selectionModeListener;
    protected OnSelectionChangedListener selectionChangedListener;
    // RecyclerView
    protected RecyclerView recyclerView;
    /**
     * Only selected positions are stored. Using delete instead of put(false) keeps size() equal to
     * the number of selected rows.
     */
    public SparseBooleanArray selectedItems;
    // 是否开启选择模式
    public boolean selectionMode;

    public interface OnPositionClickListener<T> {
        void onPositionClick(int position);
    }

    public interface OnSelectionModeListener {
        void onSelectionModeEntered();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(boolean selected, int position);
    }

    public MultiSelectAdapter(Context context, ArrayList<B> data, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = data;
        // The initial capacity matches the list size, or 10 when no list is given; it only sizes
        // storage.
        this.selectedItems = new SparseBooleanArray(this.items == null ? 10 : this.items.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final void setOnPositionClickListener(OnPositionClickListener listener) {
        this.itemClickListener = listener;

    }

    public final void setOnSelectionModeListener(OnSelectionModeListener listener) {
        this.selectionModeListener = listener;

    }

    public final void setOnSelectionChangedListener(OnSelectionChangedListener
                                                            listener) {
        this.selectionChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildLayoutPosition(v);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // 点击时处于选择模式
        if (selectionMode) {
            // get returns false for a position that is absent, so an unselected row reads as
            // false.
            boolean isSelected = selectedItems.get(position);
            if (isSelected) {
                selectedItems.delete(position);
            } else {
                selectedItems.put(position, true);
            }
            // Rebinds only this row so its selected look updates.
            notifyItemChanged(position);
            if (selectionChangedListener != null) {
                selectedItems.size();
                // The listener receives the new state, which is true when the row has just been
                // added.
                selectionChangedListener.onSelectionChanged(!isSelected, position);
            }
        } else if (itemClickListener != null) {
            // 非选择模式
            if (!items.isEmpty()) {
                items.get(position);
                itemClickListener.onPositionClick(position);
            }
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Returning false while already in selection mode leaves the long press unconsumed.
        if (selectionMode) {
            return false;
        }
        // 开启选择模式
        selectionMode = true;
        if (selectionModeListener != null) {

            selectionModeListener.onSelectionModeEntered();

        }
        // Rebinds every row so all of them can show their selection-mode look.
        notifyDataSetChanged();
        return true;
    }

    /**
     * Toggles each listed position the same way a tap does in selection mode, so a position listed
     * twice ends up unchanged. This method does not turn on selectionMode.
     */
    public final void selectPositions(List<Integer> posotions) {
        if (posotions.size() > 0) {
            for (int i = 0; i < posotions.size(); i++) {
                boolean isSelected = selectedItems.get(posotions.get(i));
                if (isSelected) {
                    selectedItems.delete(posotions.get(i));
                } else {
                    selectedItems.put(posotions.get(i), true);
                }
                notifyItemChanged(posotions.get(i));
                if (selectionChangedListener != null) {
                    int position = posotions.get(i);
                    selectedItems.size();
                    selectionChangedListener.onSelectionChanged(!isSelected, position);
                }
            }
        }

    }
}
