/*
 * Lists the user's charge orders month by month and also serves to pick orders for invoicing. The
 * presenter delivers orders through showMonthOrders, which appends a page, and showMonthOrder,
 * which puts one order first; scrolling to the end asks the presenter for more. The right title
 * text acts as a mode switch. While it reads 开发票, tapping it enters selection mode; after that it
 * reads 开票历史 and opens invoice history. In selection mode the adapter's callbacks keep
 * selectedRecords, selectedAmount, the count and total labels and the all-checked box in step, and
 * next step sends the chosen trade ids and total to ApplyInvoiceActivity.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.ChargeRecordAdapter;
import com.cyvotix.czpowerpile.adapter.base.MultiSelectAdapter;
import com.cyvotix.czpowerpile.bean.ChargingRealTimeInfoBean;
import com.cyvotix.czpowerpile.bean.OrderMonthInfoBean;
import com.cyvotix.czpowerpile.presenter.ChargeRecordPresenter;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.util.DensityUtils;
import com.cyvotix.czpowerpile.util.NumberFormats;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.OrderMonthView;

import java.util.ArrayList;
import java.util.List;

/*
充电总记录界面
  */
public class ChargeRecordActivity extends BaseActivity<OrderMonthView,ChargeRecordPresenter> implements OrderMonthView {

    ChargeRecordAdapter adapter;
    @BindView(R.id.charge_rv_record)
    PullLoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.charge_tv_next_step)
    TextView mTvNextStep;

    @BindView(R.id.charge_tv_year_count)
    TextView mTvYearCount;
    @BindView(R.id.charge_ll_record_next_step)
    CardView mLlChoose;
    @BindView(R.id.charge_iv_all_page)
    CheckboxImageView mIvAllPage;
    @BindView(R.id.charge_tv_check_num)
    TextView mTvCheckNum;
    @BindView(R.id.charge_tv_money)
    TextView mTvMoney;

    ArrayList<OrderMonthInfoBean> records = new ArrayList<>();
    List<OrderMonthInfoBean> selectedRecords = new ArrayList<>();
    private List<String> outTradeIds = new ArrayList<>();

    /**
     * Running sum of realAmount over selectedRecords. It is reset to 0 on a month change and on
     * each all-page tap.
     */
    long selectedAmount = 0;
    private boolean allChecked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_record;
    }

    @Override
    public void initView() {
        setTitleCenterText("充电记录");
        setTitleRightImageVisibility(View.GONE);
        setTitleRightText("开发票");
        setTitleRightTextVisibility(View.VISIBLE);

        adapter = new ChargeRecordAdapter(mActivity, records, mRecyclerView);
        mRecyclerView.setLinearLayout();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setFooterViewText("加载中...");
        //禁用下拉刷新。
        mRecyclerView.setPullRefreshEnable(false);
        mRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMoreOrder();
            }
        });
        adapter.setOnPositionClickListener(new MultiSelectAdapter.OnPositionClickListener() {
            @Override
            public void onPositionClick(int position) {
                OrderMonthInfoBean orderMonthInfoBean = records.get(position);
                //正常订单点击
                if (orderMonthInfoBean.invoiceStatus == Integer.MIN_VALUE) {
                    if (orderMonthInfoBean.paymentStatus == 2) {
                        // Only the four identifiers are copied into a fresh info bean, which is
                        // passed to ChargingActivity.start with mode 2.
                        ChargingRealTimeInfoBean info = new ChargingRealTimeInfoBean();
                        info.outTradeId = orderMonthInfoBean.outTradeId;
                        info.gunNum = orderMonthInfoBean.gunNum;
                        info.pileNum = orderMonthInfoBean.pileNum;
                        info.operatorId = orderMonthInfoBean.operatorId;
                        ChargingActivity.start(mActivity, 2, info);
                        return;
                    } else if (orderMonthInfoBean.paymentStatus == 4) {
                        PayStep1Activity.start(mActivity, orderMonthInfoBean.outTradeId);
                        return;
                    }
                } else {
                    ChargedDetailActivity.start(mActivity, records.get(position).outTradeId);
                }
            }
        });
        adapter.setOnSelectionModeListener(new MultiSelectAdapter.OnSelectionModeListener() {
            @Override
            public void onSelectionModeEntered() {
                mLlChoose.setVisibility(View.VISIBLE);
            }
        });
        adapter.setOnSelectionChangedListener(new MultiSelectAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged(boolean selected, int position) {
                OrderMonthInfoBean recordInfo = records.get(position);
                if (selected) {
                    selectedAmount += recordInfo.realAmount;
                    selectedRecords.add(recordInfo);
                } else {
                    // Subtracts only while the total is nonzero. For example, selecting 300 then
                    // 200 gives 500, and deselecting the 200 leaves 300, but a total already at 0
                    // stays 0.
                    selectedAmount -= ((selectedAmount != 0) ? recordInfo.realAmount : 0);
                    selectedRecords.remove(recordInfo);
                }

                // The box is checked only when every loaded record is selected and at least one
                // exists. For example, 3 of 3 checks it, while 2 of 3 or 0 of 0 clears it.
                if (selectedRecords.size() == records.size() && !selectedRecords.isEmpty()) {
                    setAllChecked();
                } else {
                    setAllUnchecked();
                }
                mTvNextStep.setEnabled(!selectedRecords.isEmpty());

                mTvCheckNum.setText(String.valueOf(selectedRecords.size()));
                mTvMoney.setText(NumberFormats.formatCentsFourDecimals(selectedAmount));
            }
        });

        adapter.listener = new ChargeRecordAdapter.OnMonthClickListener() {
            @Override
            public void onDateClick(int year, int month) {
                // A month change drops every selection and zeroes the labels before the presenter
                // loads that month.
                adapter.selectedItems.clear();
                mTvNextStep.setEnabled(false);
                selectedAmount = 0;
                selectedRecords.clear();
                mTvCheckNum.setText("0");
                mTvMoney.setText("0.00");
                setAllUnchecked();
                mPresenter.pressLoadMoreOrder(year, month);
            }
        };
    }

    @Override
    public void initData() {
        adapter.selectedItems.clear();
        // The refresh indicator stays on until the presenter calls stopRefreshing.
        mRecyclerView.setRefreshing(true);
        mPresenter.getChargingOrder();
        mPresenter.firstGetOrderList();
    }

    @Override
    public void gotoNext() {
        InvoiceHistoryActivity.start(mActivity);
        finishThis();
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @Override
    public void onRightTextClick(View v) {
        super.onRightTextClick(v);
        if (isInvoiceMode()) {
            //选择模式开始-隐藏日期
            setTitleCenterText("开发票");
            setTitleRightText("开票历史");
            mLlChoose.setVisibility(View.VISIBLE);
            mTvYearCount.setVisibility(View.GONE);
            // When the selection bar appears, the list's bottom margin is set to 100dp, converted
            // to pixels.
            RelativeLayout.LayoutParams recyclerParams = (RelativeLayout.LayoutParams) mRecyclerView.getLayoutParams();
            recyclerParams.bottomMargin = DensityUtils.dpToPx(mActivity, 100.0F);
            mRecyclerView.setLayoutParams(recyclerParams);

            // Removes orders that cannot be invoiced from the rows already loaded; pages that
            // arrive later are filtered in showMonthOrders.
            List<OrderMonthInfoBean> uninvoiced = filterUninvoiced(records);
            records.removeAll(uninvoiced);
//过滤不可开发票
            adapter.selectionMode = true;
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
        } else
            gotoNext();
    }

    @OnClick({R.id.charge_iv_all_page, R.id.charge_tv_next_step, R.id.charge_tv_year_count})
    void onYearClick(View v) {
        switch (v.getId()) {
            case R.id.charge_iv_all_page:
                // Both branches start from an empty selection and a zero total. Select-all then
                // hands every index from 0 to size-1 to adapter.selectPositions.
                selectedAmount = 0;
                selectedRecords.clear();
                adapter.selectedItems.clear();

                adapter.notifyDataSetChanged();
                if (allChecked) {
                    setAllUnchecked();
                    mTvCheckNum.setText("0");
                    mTvMoney.setText("0.00");
                    mTvNextStep.setEnabled(false);
                } else {
                    setAllChecked();
                    List<Integer> allPosition = new ArrayList<>();
                    if (records.size() > 0) {
                        for (int i = 0; i < records.size(); i++) {
                            allPosition.add(i);
                        }
                        adapter.selectPositions(allPosition);
                    }
                }
                break;
            case R.id.charge_tv_next_step:
                // Guards against an empty selection even though the button is disabled whenever
                // nothing is selected.
                if (selectedRecords.isEmpty()) {
                    showInfoToast("至少选择一条记录");
                    return;
                }
                goApplyInvoice();
                break;
            case R.id.charge_tv_year_count:
                startActivity(new Intent(mActivity, ChargeStatisticsActivity.class));
                break;
        }

    }

    final void setAllUnchecked() {
        allChecked = false;
        mIvAllPage.changeStatustoNormal();
    }

    final void setAllChecked() {
        allChecked = true;
        mIvAllPage.changeStatusToChecked();
    }

    /**
     * True while the right title text is still 开发票, which means before selection mode starts.
     */
    private boolean isInvoiceMode() {
        String rightMenu = mTvRight.getText().toString();
        return !TextUtils.isEmpty(rightMenu) && "开发票".equals(rightMenu);
    }

    /**
     * 过滤不可开发票的记录
     */
    private static List<OrderMonthInfoBean> filterUninvoiced(List<OrderMonthInfoBean> records) {
        List<OrderMonthInfoBean> rmRecrods = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            OrderMonthInfoBean recordInfo = records.get(i);
            if (!isInvoiceable(recordInfo)) {
                rmRecrods.add(recordInfo);
            }
        }
        return rmRecrods;
    }

    /**
     * A record is invoiceable when invoiceStatus is 0 and serviceStatus is either
     * Integer.MIN_VALUE or nonzero. For example, invoiceStatus 0 with serviceStatus 0 is filtered
     * out.
     */
    private static boolean isInvoiceable(OrderMonthInfoBean orderMonthInfoBean) {
        return orderMonthInfoBean.invoiceStatus == 0
                && (orderMonthInfoBean.serviceStatus == Integer.MIN_VALUE
                || orderMonthInfoBean.serviceStatus != 0);
    }

    /**
     * 去开票逻辑
     */
    private void goApplyInvoice() {
        // Trade ids are appended in the order the records were selected.
        for (int i = 0; i < selectedRecords.size(); i++) {
            OrderMonthInfoBean orderMonthInfoBean = selectedRecords.get(i);
            outTradeIds.add(orderMonthInfoBean.outTradeId);
        }
        // The cast holds because outTradeIds is only ever created as an ArrayList.
        ApplyInvoiceActivity.start(mActivity, selectedAmount, (ArrayList<String>) outTradeIds);
        finishThis();
    }

    @Override
    public final void showMonthOrders(List<OrderMonthInfoBean> value) {
        if (value == null) {
            return;
        }
        // Once selection mode has begun, each new page is stripped of orders that cannot be
        // invoiced before it is appended. The mTvRight check skips filtering while the title view
        // is absent.
        if (mTvRight != null && !isInvoiceMode()) {
            List<OrderMonthInfoBean> rmRecords = filterUninvoiced(value);
            value.removeAll(rmRecords);
        }
        records.addAll(value);
        // The adapter is labelled with the month before the presenter's year and month, wrapping
        // January back to the prior year. For example, {Y, 5} gives Y and 4, and {Y, 1} gives Y-1
        // and 12.
        int[] ym = mPresenter.getYM();
        int month = ym[1] - 1;
        int year = ym[0];
        if (month <= 0) {
            month = 12;
            year--;
        }
        adapter.year = year;
        adapter.month = month;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showMonthOrder(OrderMonthInfoBean value) {
        // Copies the current rows first so the new order can be placed at index 0 with the
        // existing order kept after it.
        ArrayList<OrderMonthInfoBean> temp = new ArrayList<>(records);
        records.clear();
        records.add(0, value);

        records.addAll(temp);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showMonthError(String msg) {
        showErrorToast(msg);
    }

    @Override
    public final void stopRefreshing() {
        // The null check skips the call once the bound view has been cleared.
        if(mRecyclerView != null)
        mRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void initPresenter() {

    }
}
