/*
 * Binds the coupon screen's tab layout and list from the source view when constructed, and nulls
 * both in unbind before the base binding finishes. After unbind, showDiscountDetail and
 * removeDiscount see a null mRvData and skip completing the pull.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CarCouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarCouponActivity target;

    @UiThread
    public CarCouponActivity_ViewBinding(CarCouponActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_title, "field 'mTabLayout'", TabLayout.class);
        // Fails with the quoted field name if the id is missing or is not a
        // PullLoadMoreRecyclerView.
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.car_coupon_rv_data, "field 'mRvData'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        CarCouponActivity target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mRvData = null;

        super.unbind();
    }
}
