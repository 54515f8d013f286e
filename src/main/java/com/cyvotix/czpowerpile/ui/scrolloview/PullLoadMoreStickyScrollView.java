/*
 * Inflates a layout containing a SwipeRefreshLayout, a StickyScrollView, a frame for a sticky
 * header and a footer, and exposes it as one widget with refresh and load-more callbacks. Refresh
 * starts from the swipe gesture or from a scroll offset check. Load-more shows the footer when the
 * scroll view reaches its bottom. refreshFlag and loadMoreFlag stop each callback from firing
 * again until the caller invokes stopRefresh, which clears both states and hides the footer.
 */
package com.cyvotix.czpowerpile.ui.scrolloview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.cyvotix.czpowerpile.R;

public class PullLoadMoreStickyScrollView extends FrameLayout {

    private Context mContext;
    private SwipeRefreshLayout mRefreshLayout;
    private StickyScrollView mScrollView;
    private FrameLayout mFrameLayout;
    private View mFootView;
    /**
     * Each flag is true from the start of its action until stopRefresh or hideLoadMoreView clears
     * it, and blocks repeat callbacks in between.
     */
    private boolean refreshFlag, loadMoreFlag;
    private PullLoadMoreListener mPullLoadMoreListener;

    /**
     * These gate only the scroll-triggered actions; the swipe gesture calls startRefreshing
     * whatever refreshEnable holds.
     */
    private boolean refreshEnable = true, loadMoreEnable = true;

    public PullLoadMoreStickyScrollView(@NonNull Context context) {
        this(context, null);
    }

    public PullLoadMoreStickyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // -1 is passed on as defStyleAttr.
        this(context, attrs, -1);
    }

    public PullLoadMoreStickyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent and attached by addView at the end of this
        // method as this frame's only child.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_sticky_item_view, null);
        mRefreshLayout = mView.findViewById(R.id.stick_sw);
        mScrollView = mView.findViewById(R.id.stick_scv);
        mFrameLayout = mView.findViewById(R.id.fl_add_view);
        mFootView = mView.findViewById(R.id.footerView);

        mRefreshLayout.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_blue_dark, android.R.color.holo_orange_dark);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefreshing();
            }
        });

        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (mPullLoadMoreListener != null) {
                    // Scroll offsets are forwarded on every change, before the refresh and
                    // load-more checks; nothing happens at all while no listener is set.
                    mPullLoadMoreListener.onScrolling(scrollX, scrollY);
                    //下拉刷新
                    int firstChildHeight = v.getChildAt(0).getMeasuredHeight();
                    int scrollHeight = v.getMeasuredHeight();
                    if (scrollY == firstChildHeight && refreshEnable) {
                        startRefreshing();
                    } else if (scrollY == firstChildHeight - scrollHeight && loadMoreEnable) {
                        showLoadMoreView();
                    }
                }
            }
        });

        addView(mView);
    }

    private void startRefreshing() {
        if (mRefreshLayout != null) {
            // The flag guard makes a swipe during an active refresh, or a repeated scroll match, a
            // no-op.
            if (!refreshFlag) {
                refreshFlag = true;
                mRefreshLayout.setRefreshing(true);
                if (mPullLoadMoreListener != null) {
                    mPullLoadMoreListener.onRefresh();
                }
            }
        }
    }

    private void showLoadMoreView() {
        if (mFootView != null) {
            if (!loadMoreFlag) {
                loadMoreFlag = true;
                if (mFootView.getVisibility() != VISIBLE)
                    mFootView.setVisibility(VISIBLE);
                mPullLoadMoreListener.onLoadMore();
            }
        }
    }

    /**
     * Ends the refresh spinner if one is running and also hides the load-more footer, so one call
     * resets both states.
     */
    public void stopRefresh() {
        if (mRefreshLayout != null) {
            if (refreshFlag) {
                refreshFlag = false;
                mRefreshLayout.setRefreshing(false);
            }
        }
        hideLoadMoreView();
    }

    public void hideLoadMoreView() {
        if (loadMoreFlag) {
            // The load-more flag is cleared only while the footer is visible, so hiding depends on
            // the footer still showing.
            if (mFootView.getVisibility() == VISIBLE) {
                loadMoreFlag = false;
                mFootView.setVisibility(GONE);
            }
        }
    }

    public void setStickyView(View stickyView) {
        if (stickyView != null) {
            // Each call adds another view to the sticky frame; earlier ones are not removed.
            mFrameLayout.addView(stickyView);
        }
    }

    public StickyScrollView getStickyView() {
        return mScrollView;
    }

    public void setPullLoadMoreListener(PullLoadMoreListener mPullLoadMoreListener) {
        // A null listener is ignored, so once set the listener cannot be cleared through this
        // method.
        if (mPullLoadMoreListener != null) {
            this.mPullLoadMoreListener = mPullLoadMoreListener;
        }
    }

    public void setRefreshEnable(boolean refreshEnable) {
        this.refreshEnable = refreshEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();

        void onScrolling(int scrollX, int scrollY);
    }

}
