/*
 * Wraps another adapter and places fixed header views before its rows and footer views after them,
 * translating positions so the wrapped adapter sees only its own indices. Headers and footers are
 * stored under unique view types starting at 1000 and 2000; getItemViewType returns these types,
 * and onCreateViewHolder uses them to put the stored View back into a plain holder. With 2
 * headers, 5 wrapped items and 1 footer, positions 0 and 1 are headers, positions 2 to 6 map to
 * wrapped items 0 to 4, and position 7 is the footer. Headers and footers are made to span the
 * full width in grid and staggered layouts.
 */
package com.cyvotix.czpowerpile.adapter.base;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

public final class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private SparseArrayCompat headers;
    private SparseArrayCompat footers;
    public RecyclerView.Adapter wrappedAdapter;

    public HeaderFooterAdapter(RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        headers = new SparseArrayCompat();
        footers = new SparseArrayCompat();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys double as view types; any other type belongs to the wrapped
        // adapter.
        if (headers.get(viewType) != null) {
            //处理Header
            return new StaticViewHolder((View) headers.get(viewType));
        } else if (footers.get(viewType) != null) {
            //处理Footer
            return new StaticViewHolder((View) footers.get(viewType));
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are static, so they need no binding.
        if (isHeaderPosition(position)) {
            return;
        }
        if (isFooterPosition(position)) {
            return;
        }
        // Shifts back by the header count; position 3 with 2 headers binds wrapped item 1.
        wrappedAdapter.onBindViewHolder(holder, position - headers.size());
    }

    @Override
    public int getItemCount() {
        return headers.size() + footers.size() + getWrappedItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header keys run 1000, 1001 and onward in the order headers were added, so position 1
            // yields 1001.
            return headers.keyAt(position);
        } else if (isFooterPosition(position)) {
            // The footer index is what remains after subtracting headers and wrapped items; with 2
            // headers and 5 items, position 7 gives keyAt(0), which is 2000.
            return footers.keyAt(position - headers.size() - getWrappedItemCount());
        }
        return wrappedAdapter.getItemViewType(position - headers.size());
    }

    private int getWrappedItemCount() {
        // A null wrapped adapter counts as empty.
        return wrappedAdapter == null ? 0 : wrappedAdapter.getItemCount();
    }

    /**
     * 判定是Header区域还是RecyclerView区域
     */
    private boolean isHeaderPosition(int position) {
        return headers.size() > position;
    }

    /**
     * 判定是Footer区域还是RecyclerView区域
     */
    private boolean isFooterPosition(int position) {
        return position >= headers.size() + getWrappedItemCount();
    }


    public void addHeaderView(View headerView) {
        // The key is 1000 plus the current count, so keys never repeat as long as headers are only
        // added. Adding a header does not notify the RecyclerView.
        headers.put(headers.size() + 1000, headerView);
    }

    public void addFooterView(View footerView) {
        footers.put(footers.size() + 2000, footerView);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            // Replaces the grid's span lookup so headers and footers take every column, while
            // other rows keep the previous lookup's size, or 1 if there was none.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = getItemViewType(position);
                    if (headers.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    } else if (footers.get(viewType) != null) {
                        return gridLayoutManager.getSpanCount();
                    }
                    if (originalLookup != null) {
                        return originalLookup.getSpanSize(position);
                    }
                    return 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // In staggered grids, header and footer items are marked full-span when attached so they
        // cover every column; wrapped rows go to the wrapped adapter's own hook instead.
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
            super.onViewAttachedToWindow(holder);
        } else {
            wrappedAdapter.onViewAttachedToWindow(holder);
        }
    }

    /**
     * Holds a header or footer view unchanged; nothing is ever bound into it.
     */
    final class StaticViewHolder extends RecyclerView.ViewHolder {
        public StaticViewHolder(View itemView) {
            super(itemView);
        }
    }
}
