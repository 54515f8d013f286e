/*
 * Pull listener for the coupon list that follows the selected tab. Pull-down empties the shared
 * list and repeats the first-page query for that tab; pull-up asks the presenter for the next page
 * of the same tab. Load-more does not clear, so appendCoupons adds the new items after the
 * existing ones.
 */
package com.cyvotix.czpowerpile.view;

import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;

final class CarCouponActivity$3 implements PullLoadMoreRecyclerView.PullLoadMoreListener {
    CarCouponActivity$3(CarCouponActivity activity) { this$0 = activity; }

    private final CarCouponActivity this$0;

    @Override
    public final void onRefresh() {
        // Clearing first makes the refreshed first page replace the old items rather than follow
        // them.
        this$0.coupons.clear();
        this$0.couponAdapter.notifyDataSetChanged();
        if ((this$0.mTabLayout.getSelectedTabPosition())==0) {
            (this$0.mPresenter).firstQueryAvailableCarCoupon();
        } else {
            (this$0.mPresenter).firstQueryUnavailableCarCoupon();
        }
    }

    @Override
    public final void onLoadMore() {
        if (this$0.mTabLayout.getSelectedTabPosition() == 0) {
            (this$0.mPresenter).loadMoreAvailableCarCoupon();
        } else {
            (this$0.mPresenter).loadMoreUnAvailableCarCoupon();
        }
    }
}
