/*
 * Shows the user's points summary and a paged list of point records. initData asks the presenter
 * for the account totals and the first page, and the presenter answers through showIntegralQuery
 * and showIntegralDetails. The activity owns integralDetails, which the adapter renders. A
 * pull-to-refresh empties it before querying again, while a load-more keeps it and lets the next
 * page be appended.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.IntegralDetailAdapter;
import com.cyvotix.czpowerpile.bean.IntegralDetailInfoBean;
import com.cyvotix.czpowerpile.bean.IntegralQueryInfoBean;
import com.cyvotix.czpowerpile.presenter.IntegralDetailPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.IntegralView;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity<IntegralView, IntegralDetailPresenter> implements IntegralView {

    @BindView(R.id.integral_tv_total) TextView mTvTotal;
    @BindView(R.id.integral_tv_count) TextView mTvCount;
    @BindView(R.id.integral_rv) PullLoadMoreRecyclerView mRv;

    private IntegralDetailAdapter adapter;
    /**
     * Backing list shared with the adapter. It is only changed in place, by clearing or appending,
     * so the adapter keeps seeing the same instance.
     */
    List<IntegralDetailInfoBean> integralDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_detail;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setTitleCenterText(getResources().getString(R.string.layout_integral_detial_title));
        // The list must exist before the adapter is built, because the adapter receives this
        // instance.
        integralDetails = new ArrayList<>();
        adapter = new IntegralDetailAdapter(this, integralDetails, mRv.getRecyclerView());
        mRv.setLinearLayout();
        mRv.setFooterViewText("加载中~");
        mRv.setAdapter(adapter);
        mRv.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public final void onRefresh() {
                // Clearing and notifying before the query empties the screen at once, so the first
                // page that arrives replaces the old rows instead of following them.
                integralDetails.clear();
                adapter.notifyDataSetChanged();
                mPresenter.firstQueryInregralDetail();
            }
            @Override
            public final void onLoadMore() {
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        mPresenter.getAccountIntegral();
        mPresenter.firstQueryInregralDetail();
    }


    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public final void showIntegralQuery(IntegralQueryInfoBean bean) {
        if (bean == null) {
            return;
        }
        // String concatenation turns the value into text. A bare int passed to setText would be
        // read as a string resource id.
        mTvTotal.setText(bean.getTotal() + "");
        mTvCount.setText(bean.getCount() + "");
    }

    @Override
    public final void showIntegralDetails(final List<IntegralDetailInfoBean> details) {
        // The null check covers replies that arrive after unbinding has cleared the bound views.
        if(mRv!=null){
            mRv.setIsLoadMore(false);
            mRv.setPullLoadMoreCompleted();
        }
        // Results are always appended, so a refresh relies on onRefresh having cleared the list
        // first.
        this.integralDetails.addAll(details);
        this.adapter.notifyDataSetChanged();
    }

}
