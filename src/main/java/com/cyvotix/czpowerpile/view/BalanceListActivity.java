/*
 * Paged balance-detail list: the presenter's refresh and loadMore results arrive in
 * showBalanceDetails, which appends them to balanceList, the same list object the adapter renders.
 * A pull-to-refresh empties the list first, so the next page replaces the old rows instead of
 * adding to them, while load-more keeps the rows and adds after them. Success and error both end
 * the pull indicator.
 */
package com.cyvotix.czpowerpile.view;

import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.AccountBalanceAdapter;
import com.cyvotix.czpowerpile.bean.AccountBalanceDetailInfoBean;
import com.cyvotix.czpowerpile.presenter.BalanceListPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.AccountBalanceDetailView;

import java.util.ArrayList;
import java.util.List;

public class BalanceListActivity extends BaseActivity<AccountBalanceDetailView, BalanceListPresenter>
        implements AccountBalanceDetailView {

    @BindView(R.id.pullloadmorerecyclerview)
    PullLoadMoreRecyclerView mRecyclerView;

    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private List<AccountBalanceDetailInfoBean> balanceList = new ArrayList<>();
    private AccountBalanceAdapter adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitleCenterText("余额明细");

        adapter = new AccountBalanceAdapter(mActivity, balanceList, mRecyclerView.getRecyclerView());
        mRecyclerView.setLinearLayout();
        mRecyclerView.setFooterViewText("加载中...");
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnPullLoadMoreListener(
                new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        // Clearing and notifying before the request makes stale rows disappear at
                        // once.
                        if (balanceList.size() > 0) {
                            balanceList.clear();
                            adapter.notifyDataSetChanged();
                        }
                        mRecyclerView.setRefreshing(true);
                        mPresenter.refresh();
                    }

                    @Override
                    public void onLoadMore() {
                        mRecyclerView.setIsLoadMore(true);
                        mPresenter.loadMore();
                    }
                });
    }

    @Override
    public void onLeftImageClick(View view) {
        super.onLeftImageClick(view);
        finishThis();
    }

    @Override
    public void initData() {
        // The first load goes through refresh without clearing, relying on balanceList starting
        // empty.
        mPresenter.refresh();
    }

    @Override
    public final void showBalanceDetails(List<AccountBalanceDetailInfoBean> data) {
        // data must be non-null. An empty page, from refresh or load-more alike, only shows the
        // no-more-data toast and keeps existing rows.
        if (!data.isEmpty()) {
            balanceList.addAll(data);
            adapter.notifyDataSetChanged();
        } else {
            showInfoToast("没有更多数据");
        }
        //停止刷新
        if (mRecyclerView != null) {
            // mRecyclerView is null once the bindings are cleared, so a late result skips this
            // while the list and adapter are still updated above.
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public final void showDetailError(String error) {
        //停止刷新
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
        showErrorToast(error);
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_list;
    }
}
