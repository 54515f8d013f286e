/*
 * One screen serves two lists, chosen by the pageType extra: 1 shows recharge records and any
 * other value shows invoice history. Only the adapter and list for the chosen type are built.
 * Refresh and load-more both pass pageType to the presenter, which answers through the matching
 * show method. Each reply appends to its list and ends the pull or load-more indicator; refresh
 * clears the list first, so replies only ever append.
 */
package com.cyvotix.czpowerpile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.AccountRechargeAdapter;
import com.cyvotix.czpowerpile.adapter.InvoiceRecipientAdapter;
import com.cyvotix.czpowerpile.bean.AccountRechargeRecordBean;
import com.cyvotix.czpowerpile.bean.InvoiceRecordBean;
import com.cyvotix.czpowerpile.presenter.InvoicePresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.InvoiceRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 - 开票历史
 */

public class InvoiceHistoryActivity extends BaseActivity<InvoiceRecordView, InvoicePresenter> implements
        InvoiceRecordView {

    /**
     * Read once in initView and fixed for the activity's life. It decides which adapter exists and
     * what the back button does.
     */
    int pageType;
    private InvoiceRecipientAdapter invoiceAdapter;
    List<InvoiceRecordBean> invoiceList = new ArrayList<>();
    private AccountRechargeAdapter rechargeAdapter;
    List<AccountRechargeRecordBean> rechargeList = new ArrayList<>();

    @BindView(R.id.pullloadmorerecyclerview) PullLoadMoreRecyclerView mRecyclerView;
    private List<InvoiceRecordBean> latestInvoices;

    /**
     * Always launches with pageType 2, which is the invoice-history view.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, InvoiceHistoryActivity.class);
        intent.putExtra("pageType", 2);
        context.startActivity(intent);
    }

    @Override
    public void onLeftImageClick(View v) {
        super.onLeftImageClick(v);
        // Pages other than recharge records open the charge-record screen before closing, so going
        // back from invoice history lands there.
        if(pageType != 1){
            startActivity(new Intent(mActivity , ChargeRecordActivity.class));
        }
        finishThis();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The default of 2 means a launch without the extra shows invoice history.
        this.pageType = getIntent().getIntExtra("pageType", 2);
        String title = "";
        if (pageType == 1) {
            title = "充值记录";
            // Only the recharge view shows the title's right-hand text.
            this.setTitleRightTextVisibility(View.VISIBLE);
            this.rechargeAdapter = new AccountRechargeAdapter(mActivity, rechargeList, mRecyclerView.getRecyclerView());
            this.mRecyclerView.setAdapter(rechargeAdapter);
        } else {
            title = "开票历史";
            this.invoiceAdapter = new InvoiceRecipientAdapter(mActivity, invoiceList,
                    this.mRecyclerView.getRecyclerView());
            this.mRecyclerView.setAdapter(invoiceAdapter);
        }
        this.setTitleCenterText(title);
        this.mRecyclerView.setLinearLayout();
        this.mRecyclerView.setFooterViewText("加载中...");
        this.mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public final void onRefresh() {
                // Clears only the list that this page type uses, then asks for the first page
                // again with the same pageType.
                mRecyclerView.setRefreshing(true);
                if (pageType == 1) {
                    rechargeList.clear();
                    rechargeAdapter.notifyDataSetChanged();
                } else {
                    invoiceList.clear();
                    invoiceAdapter.notifyDataSetChanged();
                }
                mPresenter.refreshInvoice(pageType);
            }

            @Override
            public final void onLoadMore() {
                // Marks the footer as loading before asking for the next page; stopLoading ends it
                // when any reply arrives.
                mRecyclerView.setIsLoadMore(true);
                mPresenter.loadMoreInvoice(pageType);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.refreshInvoice(pageType);
    }

    @Override
    public final void showInvoiceError(String info) {
        // Error replies also stop loading; otherwise the refresh spinner or footer would stay
        // visible.
        this.stopLoading();
        this.showErrorToast(info);
    }

    @Override
    public final void showInvoiceRecords(List<InvoiceRecordBean> list) {
        this.stopLoading();
        latestInvoices = list;
        // Appends to whatever the list holds: after a refresh that is nothing, after a load-more
        // it is the earlier pages.
        invoiceList.addAll(list);
        invoiceAdapter.notifyDataSetChanged();
    }

    private void stopLoading() {
        // mRecyclerView is null after unbinding, so a late reply then only updates the list.
        if (mRecyclerView != null) {
            mRecyclerView.setPullLoadMoreCompleted();
        }
    }

    @Override
    public final void showRechargeRecords(List<AccountRechargeRecordBean> list) {
        this.stopLoading();
        rechargeList.addAll(list);
        rechargeAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showRechargeError(String info) {
        this.stopLoading();
        this.showErrorToast(info);
    }



}
