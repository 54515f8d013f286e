/*
 * Shows the user's vehicle discounts in two tabs, each label carrying a superscript count. initView
 * builds the tabs and list and attaches CouponTabListener, UseCouponListener and
 * CouponListPullListener, and initData starts the first query for both tabs. Counts come back
 * through showDiscountDetail (tab 0) and removeDiscount (tab 1). Items come back through
 * showDiscounts and appendDiscounts, which add to the single shared coupons list only when the
 * reply matches the selected tab. Tab switches and refreshes empty that list before querying again.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartevex.net.sdk.bean.VehicleDiscountInfo;
import com.cyvotix.czpowerpile.MainActivity;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.adapter.CarCouponAdapter;
import com.cyvotix.czpowerpile.util.SpanUtils;
import com.cyvotix.czpowerpile.util.TabLayoutHelper;
import com.cyvotix.czpowerpile.presenter.CarCouponPresenter;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.contract.VehicleDiscountView;
import com.cyvotix.czpowerpile.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class CarCouponActivity extends BaseActivity<VehicleDiscountView, CarCouponPresenter> implements
		VehicleDiscountView
{
	@BindView(R.id.tbl_title)
	TabLayout mTabLayout;
	@BindView(R.id.car_coupon_rv_data)
	PullLoadMoreRecyclerView mRvData;

	CarCouponAdapter couponAdapter;
	/**
	 * Package-visible because CouponTabListener and CouponListPullListener clear it; the adapter
	 * holds this same instance.
	 */
	List<VehicleDiscountInfo> coupons;
	/**
	 * Index matches tab position: 0 is the tab counted by showDiscountDetail, 1 the tab counted by
	 * removeDiscount.
	 */
	private static String[] tabTitles = {"可用优惠 ", "不可用优惠 "};
	/**
	 * Last counts drawn; they start at 0 to match the "0" each label gets in initView, so a count
	 * that has not changed is not redrawn.
	 */
	private long availableCount = 0, unavailableCount = 0;

	@Override
	public void initView() {
		setTitleCenterText("车辆优惠");

		for (int i = 0; i < tabTitles.length; i++) {
			String title = tabTitles[i];
			TabLayout.Tab tab = mTabLayout.newTab();
			tab.setCustomView(R.layout.coupon_custom_tab_layout_text);
			View view = tab.getCustomView();
			TextView tv = view.findViewById(R.id.tab_text);
			tv.setText(title);
			// Every label starts with a superscript 0 until its first count arrives.
			tv.append(SpanUtils.applySuperscript(SpanUtils.createSmallText("0")));

			// Only the first tab is colored here; later selections color their tab in
			// CouponTabListener.
			if (i == 0) {
				tv.setTextColor(mTabLayout.getTabTextColors());
			}
			mTabLayout.addTab(tab);
		}

		TabLayoutHelper.setTabMargins(mActivity, mTabLayout, 19, 19);

		coupons = new ArrayList<>();
		couponAdapter = new CarCouponAdapter(this, coupons, mRvData.getRecyclerView());
		mRvData.setAdapter(couponAdapter);
		mRvData.setLinearLayout();
		mTabLayout.addOnTabSelectedListener(new CouponTabListener(this));
		couponAdapter.useListener = new UseCouponListener(this);
		mRvData.setOnPullLoadMoreListener(new CouponListPullListener(this));
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initData() {
		mPresenter.firstQueryAvailableCarCoupon();
		mPresenter.firstQueryUnavailableCarCoupon();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_car_coupon;
	}

	@Override
	public void gotoNext() {

	}

	@Override
	public void onLeftImageClick(View v) {
		finishThis();
	}

	@Override
	public void showDiscountDetail(long count) {
		if (mRvData != null) {
			mRvData.setPullLoadMoreCompleted();
		}
		// Redraws only on change: if availableCount is 3 and 3 arrives again nothing is rewritten,
		// while 5 updates tab 0 to show 5.
		if (count != availableCount) {
			availableCount = count;
			updateTabCount(count, 0);
		}
	}

	@Override
	public void removeDiscount(long count) {
		if (mRvData != null) {
			mRvData.setPullLoadMoreCompleted();
		}
		if (count != unavailableCount) {
			unavailableCount = count;
			updateTabCount(count, 1);
		}
	}

	/**
	 * Rebuilds the label with setText before append so counts never pile up; position must be 0 or
	 * 1 to index tabTitles.
	 */
	private void updateTabCount(long count, int position) {
		TabLayout.Tab tab = this.mTabLayout.getTabAt(position);
		View view = tab.getCustomView();
		TextView tv = view.findViewById(R.id.tab_text);
		tv.setText(tabTitles[position]);
		tv.append(SpanUtils.applySuperscript(SpanUtils.createSmallText(String.valueOf(count))));
	}

	@Override
	public void showDiscounts(List<VehicleDiscountInfo> discounts) {
		// Applied only while tab 1 is selected, switching the adapter to display mode 2;
		// appendDiscounts applies only while tab 0 is selected, with mode 1.
		appendCoupons(discounts, mTabLayout.getSelectedTabPosition(), 1, 2);
	}

	@Override
	public void appendDiscounts(List<VehicleDiscountInfo> discounts) {
		appendCoupons(discounts, mTabLayout.getSelectedTabPosition(), 0, 1);
	}
	
	// Results are only shown when they belong to the currently selected tab
	private void appendCoupons(List<VehicleDiscountInfo> discounts, int actionTab, int where,
			int displayMode)
	{
		// Example: with tab 0 selected, appendDiscounts passes actionTab 0 and where 0, so its
		// items are added in mode 1, while a showDiscounts reply (where 1) at that moment is
		// dropped. Items are only ever appended, so callers clear coupons first to get a fresh
		// page.
		if (actionTab == where) {
			couponAdapter.displayMode = displayMode;
			coupons.addAll(discounts);
			couponAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Reacts to tab changes on the coupon screen. The newly selected tab's label gets the tab layout's
	 * text colors, and the shared coupons list is emptied. The presenter is then asked for the
	 * position-1 list, or otherwise the position-0 list. Unselect and reselect do nothing, so tapping
	 * the current tab does not reload.
	 */
	static final class CouponTabListener implements TabLayout.OnTabSelectedListener {
		CouponTabListener(CarCouponActivity activity) { this.activity = activity; }

		private final CarCouponActivity activity;

		@Override
		public final void onTabSelected(TabLayout.Tab tab) {
			TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
			textView.setTextColor(activity.mTabLayout.getTabTextColors());
			// Cleared before the query so the reply, appended by appendCoupons, does not mix with the
			// other tab's items; the adapter is not notified until that reply arrives.
			activity.coupons.clear();
			if (tab.getPosition()== 1) {
				(activity.mPresenter).getUnavailableCarCoupons();
			} else {
				(activity.mPresenter).getAvailableCarCoupons();
			}
		}

		@Override
		public final void onTabUnselected(TabLayout.Tab tab) {
		}

		@Override
		public final void onTabReselected(TabLayout.Tab tab) {
		}
	}

	/**
	 * Adapter callback that leaves the coupon screen for the home screen. It starts MainActivity with
	 * the extra "open_fragment" set to 0, then finishes this activity so back does not return to the
	 * coupons.
	 */
	static final class UseCouponListener implements CarCouponAdapter.CarCouponAdapterListener {
		UseCouponListener(CarCouponActivity activity) { this.activity = activity; }

		private final CarCouponActivity activity;

		@Override
		public final void onUseClick() {
			Intent intent = new Intent(activity.mActivity, MainActivity.class);
			intent.putExtra("open_fragment", 0);
			activity.startActivity(intent);
			activity.finishThis();
		}
	}

	/**
	 * Pull listener for the coupon list that follows the selected tab. Pull-down empties the shared
	 * list and repeats the first-page query for that tab; pull-up asks the presenter for the next page
	 * of the same tab. Load-more does not clear, so appendCoupons adds the new items after the
	 * existing ones.
	 */
	static final class CouponListPullListener implements PullLoadMoreRecyclerView.PullLoadMoreListener {
		CouponListPullListener(CarCouponActivity activity) { this.activity = activity; }

		private final CarCouponActivity activity;

		@Override
		public final void onRefresh() {
			// Clearing first makes the refreshed first page replace the old items rather than follow
			// them.
			activity.coupons.clear();
			activity.couponAdapter.notifyDataSetChanged();
			if ((activity.mTabLayout.getSelectedTabPosition())==0) {
				(activity.mPresenter).firstQueryAvailableCarCoupon();
			} else {
				(activity.mPresenter).firstQueryUnavailableCarCoupon();
			}
		}

		@Override
		public final void onLoadMore() {
			if (activity.mTabLayout.getSelectedTabPosition() == 0) {
				(activity.mPresenter).loadMoreAvailableCarCoupon();
			} else {
				(activity.mPresenter).loadMoreUnAvailableCarCoupon();
			}
		}
	}
}
