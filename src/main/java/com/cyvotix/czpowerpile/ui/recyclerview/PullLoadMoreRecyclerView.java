/*
 * A RecyclerView inside a SwipeRefreshLayout, with a footer row under it that shows while more
 * items load. Pulling down (allowed only while the list is at its top, see RecyclerViewOnScroll)
 * calls the listener's onRefresh; scrolling onto the last item calls onLoadMore. isRefresh (also
 * set by setRefreshing) and isLoadMore stay true from then until the owner calls
 * setPullLoadMoreCompleted, which also stops the spinner and hides the footer. setPullRefreshEnable and setPushRefreshEnable switch the two
 * gestures off for lists that only page or only refresh.
 */
package com.cyvotix.czpowerpile.ui.recyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvotix.czpowerpile.util.DensityUtils;

public class PullLoadMoreRecyclerView extends LinearLayout {

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final LinearLayout mFooterView;
    private final TextView mFooterText;
    private PullLoadMoreListener mPullLoadMoreListener;

    /**
     * Gates loadMore together with the listener check; it starts true.
     */
    private boolean hasMore = true;
    /**
     * Guards against a second refresh: while true, further swipe callbacks are ignored until
     * setRefreshing(false) or setPullLoadMoreCompleted clears it.
     */
    private boolean isRefresh = false;
    /**
     * Set from outside through setIsLoadMore and cleared by setPullLoadMoreCompleted.
     */
    private boolean isLoadMore = false;
    /**
     * Kept apart from the SwipeRefreshLayout's enabled flag, which setSwipeRefreshEnable can
     * change on its own.
     */
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;

    public PullLoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        mSwipeRefreshLayout = new SwipeRefreshLayout(context);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark,
                android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before refresh() runs, so the listener already sees isRefresh
                // true, and a repeated swipe does nothing.
                if (!isRefresh) {
                    isRefresh = true;
                    refresh();
                }
            }
        });
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        // Tells the RecyclerView that adapter changes don't alter its own size, so it can skip a
        // full relayout on item changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerViewOnScroll(this));
        mSwipeRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the refresh layout whatever height the footer row leaves.
        addView(mSwipeRefreshLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // 10 dp of padding sits above and below the footer and between the spinner and the text;
        // the spinner is 20 dp square.
        int padding = DensityUtils.dp2px(context, 10);
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(HORIZONTAL);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int progressSize = DensityUtils.dp2px(context, 20);
        mFooterView.addView(progressBar, new LayoutParams(progressSize, progressSize));
        mFooterText = new TextView(context);
        mFooterText.setTextColor(Color.GRAY);
        mFooterText.setPadding(padding, 0, 0, 0);
        mFooterView.addView(mFooterText);
        // The footer starts hidden; loadMore shows it and setPullLoadMoreCompleted hides it again.
        mFooterView.setVisibility(GONE);
        addView(mFooterView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 纵向列表布局
     */
    public void setLinearLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载更多时底部显示的文字
     */
    public void setFooterViewText(CharSequence text) {
        mFooterText.setText(text);
    }

    /**
     * 触摸监听交给列表本身
     */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        // Touch listeners set on this wrapper go to the RecyclerView, so they see the list's own
        // touches.
        mRecyclerView.setOnTouchListener(listener);
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        // Also switches the gesture itself on or off right away.
        setSwipeRefreshEnable(enable);
    }

    public boolean getPullRefreshEnable() {
        return pullRefreshEnable;
    }

    /**
     * 是否允许上拉加载更多
     */
    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public boolean getPushRefreshEnable() {
        return pushRefreshEnable;
    }

    /**
     * 打开或关闭下拉手势(列表不在顶部时关闭)
     */
    public void setSwipeRefreshEnable(boolean enable) {
        mSwipeRefreshLayout.setEnabled(enable);
    }

    /**
     * 显示或隐藏刷新的进度圈，同时记下是否在刷新
     */
    public void setRefreshing(final boolean refreshing) {
        // The flag changes at once, while the spinner change is posted to the layout's message
        // queue and runs later on the UI thread.
        isRefresh = refreshing;
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(refreshing);
            }
        });
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setIsLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * 下拉刷新：通知监听者重新加载
     */
    public void refresh() {
        if (mPullLoadMoreListener != null) {
            mPullLoadMoreListener.onRefresh();
        }
    }

    /**
     * 上拉加载更多：显示底部加载条并通知监听者
     */
    public void loadMore() {
        // With no listener or with hasMore false nothing happens, and the footer stays hidden.
        if (mPullLoadMoreListener != null && hasMore) {
            mFooterView.setVisibility(VISIBLE);
            mPullLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 刷新或加载完成：收起进度圈和底部加载条
     */
    public void setPullLoadMoreCompleted() {
        // Ends both kinds of loading at once, so the owner calls it after either a refresh or a
        // load-more finishes.
        setRefreshing(false);
        isLoadMore = false;
        mFooterView.setVisibility(GONE);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mPullLoadMoreListener = listener;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }
}
