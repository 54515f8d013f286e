/*
 * Coupon list screen that runs in one of two modes, chosen by the "INTENT_KEY_BEAN_TYPE" extra.
 * Mode 1 picks a coupon for an order and returns it to the caller. Any other mode browses the
 * user's coupons, split into an available tab and an unavailable tab, and offers a redemption-code
 * box. Tab selection, pull-to-refresh and load-more all go through the presenter. Its callbacks
 * add rows to couponList, the list the adapter displays, and update the count shown in superscript
 * on each tab. The list is cleared before every fresh query, so each batch of results adds onto an
 * empty list.
 */
package com.cyvotix.czpowerpile.view;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CouponAdapter;
import com.cyvotix.czpowerpile.bean.OrderDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserBoundsInfoBean;
import com.cyvotix.czpowerpile.util.KeyboardUtils;
import com.cyvotix.czpowerpile.util.LayoutManagers;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TabLayoutHelper;
import com.cyvotix.czpowerpile.presenter.CouponPreseneter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.contract.UserBoundsView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券页面
 */
public class CouponActivity extends BaseActivity<UserBoundsView, CouponPreseneter> implements UserBoundsView {
    @BindView(R.id.coupon_rv_data)
    PullLoadMoreRecyclerView mRvData;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.et_coupon_redemption_code)
    EditText mEtHind;
    @BindView(R.id.tv_redeem)
    TextView mTvRedeem;
    @BindView(R.id.tbl_title)
    TabLayout mTabLayout;
    /**
     * Receives couponList by reference, so changes to that list show up after
     * notifyDataSetChanged.
     */
    private CouponAdapter couponAdapter;
    List<UserBoundsInfoBean> couponList;
    /**
     * Tab order sets the index rule used throughout: position 0 is available coupons and position
     * 1 is unavailable coupons.
     */
    private static String[] tabTitles = {"可用优惠券 ", "不可用优惠券 "};
    /**
     * Last count drawn on each tab. It starts at 0 to match the "0" badge written in initView, so
     * a first result of 0 skips a needless redraw.
     */
    private long availableAmount = 0L;
    private long unavailableAmount = 0L;
    private OrderDetailInfoBean orderDetail;
    int beanType;
    /**
     * Stays empty unless an order is passed in mode 1. The empty value is sent to the presenter's
     * available-coupon queries.
     */
    String outTradeId = "";

    @Override
    public void initView() {
        setTitleCenterText("优惠券");
        couponList = new ArrayList<>();
        Intent intent = getIntent();
        // Defaults to 2, the browse mode. Mode 1 means choosing a coupon for an order.
        beanType = intent.getIntExtra("INTENT_KEY_BEAN_TYPE", 2);
        orderDetail = intent.getParcelableExtra("INTENT_KEY_BEAN");
        if (beanType == 1) {
            if (orderDetail == null) {
                // With no order there is nothing to attach a coupon to, so the screen closes and
                // the rest of setup is skipped.
                finishThis();
                return;
            }
            setTitleCenterText("选择优惠券");
            outTradeId = orderDetail.outTradeId;
            // In order mode the redemption bar and tabs are hidden, but the tabs are still added
            // below. The first tab added to a TabLayout is selected, so results still pass the
            // position-0 check in appendCoupons.
            mRlTop.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        }
        mRvData.setFooterViewText("加载中...");
        couponAdapter = new CouponAdapter(this, couponList, mRvData.getRecyclerView(), beanType);
        LayoutManagers.setVerticalLinearLayout(mRvData.getRecyclerView(), mActivity);
        mRvData.setAdapter(couponAdapter);
        for (int i = 0; i < tabTitles.length; i++) {
            String data = tabTitles[i];
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(R.layout.coupon_custom_tab_layout_text);
            TextView first = tab.getCustomView().findViewById(R.id.tab_text);
            first.setText(data);
            // Every tab starts with a superscript "0". updateTabAmount replaces it when a count
            // arrives.
            first.append(SpanUtils.applySuperscript(SpanUtils.createSmallText("0")));
            if (i == 0) {
                // Gives the first tab, which is selected by default, the selected colour at
                // startup. The listener below only fires on later changes.
                first.setTextColor(mTabLayout.getTabTextColors());
            }
            mTabLayout.addTab(tab);
        }
        TabLayoutHelper.setTabMargins(mActivity, mTabLayout, 19, 19);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                TextView tabText = tab.getCustomView().findViewById(R.id.tab_text);
                tabText.setTextColor(mTabLayout.getTabTextColors());
                // Clears the shared list before the query so rows from the other tab do not stay
                // visible.
                couponList.clear();
                if (tab.getPosition() == 1) {
                    // 优惠券不可用
                    mPresenter.getUnavailableCoupons();
                } else {
                    // 优惠券可用
                    mPresenter.getAvailableCoupons(outTradeId);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mRvData.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                reloadCoupons();
            }

            @Override
            public void onLoadMore() {
                // In order mode only available coupons are paged, whatever the hidden tab state
                // is.
                if (beanType == 1) {
                    // 订单搭载优惠券
                    mPresenter.loadMoreAvailableCoupon(outTradeId);
                } else {
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        mPresenter.loadMoreAvailableCoupon(outTradeId);
                    } else {
                        mPresenter.loadMoreUnAvailableCoupon();
                    }
                }
            }
        });
        couponAdapter.useClickListener = new CouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Browse mode opens MainActivity with "open_fragment" 0. Any other mode returns
                // the tapped coupon to the caller with RESULT_OK.
                if (beanType == 2) {
                    Intent intent = new Intent(mActivity,
                            MainActivity.class);
                    intent.putExtra("open_fragment", 0);
                    startActivity(intent);
                    finishThis();
                } else {
                    LoginPrefs.saveCouponChecked(mActivity, false);
                    // The position comes from the adapter, which is backed by this same
                    // couponList, so the index matches.
                    UserBoundsInfoBean bounds = couponList.get(position);
                    Intent intent = new Intent();
                    intent.putExtra("INTENT_KEY_BEAN", bounds);
                    setResult(Activity.RESULT_OK, intent);
                    finishThis();
                }
            }
        };
        mEtHind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables the redeem button only while the box holds text. Text of only spaces
                // still enables it, which is why charge trims and checks again.
                if (charSequence.length() <= 0) {
                    mTvRedeem.setEnabled(false);
                } else {
                    mTvRedeem.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initData() {
        // Always loads available coupons. The unavailable list and its count are only loaded in
        // browse mode, where its tab is visible.
        mPresenter.firstQueryAvailableCoupon(outTradeId);
        if (beanType != 1) {
            mPresenter.firstQueryUnavailableCoupon();
        }
    }

    @OnClick(R.id.tv_redeem)
    void charge(View view) {
        // Trims first, so input such as "   " counts as empty and shows the prompt instead of
        // calling the presenter.
        String exchangeCode = mEtHind.getText().toString().trim();
        if (TextUtils.isEmpty(exchangeCode)) {
            showErrorToast("请输入兑换码");
        } else {
            mPresenter.redeemCoupon(exchangeCode);
        }
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    /**
     * Clears the list, then repeats the first-page query for the current tab, or for available
     * coupons in order mode.
     */
    void reloadCoupons() {
        couponList.clear();
        if (beanType == 1) {
            // 订单正在搭载优惠券
            mPresenter.firstQueryAvailableCoupon(outTradeId);
        } else {
            if (mTabLayout.getSelectedTabPosition() == 0) {
                mPresenter.firstQueryAvailableCoupon(outTradeId);
            } else {
                mPresenter.firstQueryUnavailableCoupon();
            }
        }
    }

    @Override
    public void showBoundsError(String msg) {
        // Guarded against a null mRvData, for example a callback arriving after the views are
        // unbound. The load-more state is reset so the footer does not stay in loading.
        if (mRvData != null) {
            mRvData.setIsLoadMore(false);
            mRvData.setPullLoadMoreCompleted();
            showErrorToast(msg);
        }
    }

    @Override
    public void showBoundsList(List<UserBoundsInfoBean> list) {
        // Rows are added only while tab 0 is selected, and the adapter is set to mode 2.
        appendCoupons(list, mTabLayout.getSelectedTabPosition(), 0, 2);
    }

    @Override
    public void appendBoundsList(List<UserBoundsInfoBean> list) {
        // Rows are added only while tab 1 is selected, and the adapter is set to mode 3.
        appendCoupons(list, mTabLayout.getSelectedTabPosition(), 1, 3);
    }

    private void appendCoupons(List<UserBoundsInfoBean> list, int selectedTabPosition, int expectTabPosition, int mode) {
        // Drops results for a tab the user has since left. For example, a reply for tab 0 arriving
        // after switching to tab 1 is ignored.
        if (expectTabPosition != selectedTabPosition) {
            return;
        }
        couponAdapter.mode = mode;
        couponList.addAll(list);
        couponAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAvailableCount(long amount) {
        // Ends the refresh or load-more animation even when the count has not changed.
        if (mRvData != null) {
            mRvData.setPullLoadMoreCompleted();
        }
        if (amount == availableAmount) return;
        this.availableAmount = amount;
        updateTabAmount(availableAmount, 0);
    }

    @Override
    public void showUnavailableCount(long amount) {
        if (mRvData != null) {
            mRvData.setPullLoadMoreCompleted();
        }
        if (amount == unavailableAmount) return;
        this.unavailableAmount = amount;
        updateTabAmount(unavailableAmount, 1);
    }

    private void updateTabAmount(long amount, int tabPosition) {
        // Rebuilds the label from the plain title plus a new superscript. A count of 5 on tab 1
        // becomes "不可用优惠券 " with a superscript 5, instead of adding to the old badge.
        TextView tabText = mTabLayout.getTabAt(tabPosition).getCustomView().findViewById(R.id.tab_text);
        tabText.setText(tabTitles[tabPosition]);
        tabText.append(SpanUtils.applySuperscript(SpanUtils.createSmallText(String.valueOf(amount))));
    }

    @Override
    public void onExchangeSuccess() {
        showInfoToast("兑换成功");
        // Reloads so the redeemed coupon and the updated counts appear.
        reloadCoupons();
    }

    @Override
    public void onDestroy() {
        // Hides the keyboard while the edit field still exists, before the base class tears down.
        KeyboardUtils.hideSoftInput(mEtHind);
        super.onDestroy();
    }
}
