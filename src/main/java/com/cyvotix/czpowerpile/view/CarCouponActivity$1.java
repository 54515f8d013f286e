/*
 * Reacts to tab changes on the coupon screen. The newly selected tab's label gets the tab layout's
 * text colors, and the shared coupons list is emptied. The presenter is then asked for the
 * position-1 list, or otherwise the position-0 list. Unselect and reselect do nothing, so tapping
 * the current tab does not reload.
 */
package com.cyvotix.czpowerpile.view;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;

final class CarCouponActivity$1 implements TabLayout.OnTabSelectedListener {
    CarCouponActivity$1(CarCouponActivity activity) { this$0 = activity; }

    private final CarCouponActivity this$0;

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
        textView.setTextColor(this$0.mTabLayout.getTabTextColors());
        // Cleared before the query so the reply, appended by appendCoupons, does not mix with the
        // other tab's items; the adapter is not notified until that reply arrives.
        this$0.coupons.clear();
        if (tab.getPosition()== 1) {
            (this$0.mPresenter).getUnavailableCarCoupons();
        } else {
            (this$0.mPresenter).getAvailableCarCoupons();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
