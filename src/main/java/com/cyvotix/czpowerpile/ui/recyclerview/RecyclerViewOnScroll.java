/*
 * Watches the scrolling of the RecyclerView inside a PullLoadMoreRecyclerView and drives that
 * owner's pull-to-refresh and load-more state. On every scroll it reads the first and last visible
 * positions from whichever of the three layout manager kinds is in use. It turns the swipe-refresh
 * gesture on only when the list is at its top. It starts a load when the final item is reached
 * while moving forward, marking the owner as loading before calling loadMore.
 */
package com.cyvotix.czpowerpile.ui.recyclerview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerViewOnScroll extends RecyclerView.OnScrollListener {
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;

    public RecyclerViewOnScroll(PullLoadMoreRecyclerView mRecyclerView) {
        mPullLoadMoreRecyclerView = mRecyclerView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //判断下拉刷新充许状态
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Despite its name this is the total item count of the layout manager, used below to test
        // whether the last visible position is the final item.
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = 0;
        int lastVisibleItemPosition = 0;

        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass of it;
        // reversed, grids would take the linear branch.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            firstVisibleItemPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
            // Returns -1 when no item is fully visible, for example a single item taller than the
            // screen, so the partly visible last item is used instead.
            if (lastVisibleItemPosition == -1) {
                lastVisibleItemPosition = gridLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition == -1) {
                lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // One slot per span; the largest of the per-span last completely visible positions is
            // taken as the overall last position.
            int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
            lastVisibleItemPosition = findMax(lastPositions);
            firstVisibleItemPosition = staggeredGridLayoutManager.findFirstVisibleItemPositions(lastPositions)[0];
        }

        //如果是第一项显示充许下拉刷新开关
        if (firstVisibleItemPosition == 0 || firstVisibleItemPosition == -1) {
            // At the top, refresh is switched on only if the owner allows pull refresh; otherwise
            // the swipe state is left unchanged.
            if (mPullLoadMoreRecyclerView.getPullRefreshEnable())
                mPullLoadMoreRecyclerView.setSwipeRefreshEnable(true);
        } else mPullLoadMoreRecyclerView.setSwipeRefreshEnable(false);


        //判断上啦加载充许状态
        if (mPullLoadMoreRecyclerView.getPushRefreshEnable() &&
                !mPullLoadMoreRecyclerView.isRefresh() &&
                mPullLoadMoreRecyclerView.isHasMore() && lastVisibleItemPosition == totalItemCount - 1 &&
                !mPullLoadMoreRecyclerView.isLoadMore()) {
            // Positive dx or dy means moving toward the end, so scrolling back while resting on
            // the last item does not trigger a load.
            if (dx > 0 || dy > 0) {
                // The loading flag is set before loadMore so the isLoadMore check above blocks
                // repeat triggers until the owner clears it.
                mPullLoadMoreRecyclerView.setIsLoadMore(true);
                mPullLoadMoreRecyclerView.loadMore();
            }
        }
    }

    /**
     * Linear scan for the largest entry, starting from the first span's value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max)
                max = value;
        }
        return max;
    }

}
