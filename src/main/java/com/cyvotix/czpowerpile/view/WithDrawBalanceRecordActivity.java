/*
 * Lists the user's withdrawal records in a load-more list. initData asks the presenter for the
 * first page, and reaching the end of the list asks for more. The presenter answers through
 * showWithdrawalRecords and stopRefreshing. Pull-to-refresh is switched off, so the records only
 * grow by appending.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.WithdrawalRecordAdapter;
import com.cyvotix.czpowerpile.bean.WithDrawalRecordBean;
import com.cyvotix.czpowerpile.presenter.WithDrawBalanceReportPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.WithdrawalRecordView;

import java.util.ArrayList;
import java.util.List;

public class WithDrawBalanceRecordActivity extends BaseActivity<WithdrawalRecordView, WithDrawBalanceReportPresenter> implements WithdrawalRecordView {

    @BindView(R.id.draw_report_rv)
    PullLoadMoreRecyclerView mRv;

    private WithdrawalRecordAdapter adapter;
    /**
     * Shared with the adapter, which is handed this same list; rows change only through the
     * additions made in showWithdrawalRecords.
     */
    private List<WithDrawalRecordBean> records;

    public static void start(Context context) {
        Intent intent = new Intent(context, WithDrawBalanceRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_with_draw_balance_record;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        setTitleCenterText("提现记录");
        mRv.setLinearLayout();
        mRv.setPullRefreshEnable(false);
        mRv.setFooterViewText("加载中... ");
        records = new ArrayList<>();
        adapter = new WithdrawalRecordAdapter(this, records, mRv.getRecyclerView());
        mRv.setAdapter(adapter);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreReport();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.firstQueryReport();
    }

    @Override
    public void gotoNext() {
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public final void stopRefreshing() {
        // mRv is null once the view binding is cleared, so a late presenter reply skips the reset.
        if (mRv != null)
            mRv.setPullLoadMoreCompleted();
    }

    @Override
    public final void showWithdrawalRecords(List<WithDrawalRecordBean> records) {
        // Notifies only the appended range: with 10 rows shown and 5 new records, items 10 to 14
        // are inserted; an empty list inserts nothing.
        int start = this.records.size();
        this.records.addAll(records);
        adapter.notifyItemRangeInserted(start, records.size());
    }
}
