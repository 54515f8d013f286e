/*
 * Looks up each required child view of a coupon row by its resource id and stores it in the
 * matching CarCouponAdapter.ViewHolder field, cast to the field's type. unbind() reverses this by
 * nulling every field. It can run only once per binding, because the first call clears the stored
 * target.
 */
package com.cyvotix.czpowerpile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;

/**
 * Holds the bound holder only until unbind(); the null target doubles as the "already unbound"
 * marker.
 */
public class CarCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CarCouponAdapter.ViewHolder target;

    @UiThread
    public CarCouponAdapter$ViewHolder_ViewBinding(CarCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at construction with an error naming the quoted field if the id is
        // absent or the view has the wrong type. A layout missing any of these eleven ids
        // therefore cannot be bound.
        target.mRl = Utils.findRequiredViewAsType(source, R.id.item_coupon_rl, "field 'mRl'", ConstraintLayout.class);
        target.mClBg = Utils.findRequiredViewAsType(source, R.id.item_cl_car_coupon_bg, "field 'mClBg'", ConstraintLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_tv_car_coupon_title, "field 'mTvTitle'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_car_coupon_price, "field 'mTvPrice'", TextView.class);
        target.mTvExpTime = Utils.findRequiredViewAsType(source, R.id.item_tv_car_coupon_exptime, "field 'mTvExpTime'", TextView.class);
        target.mTvAvailable = Utils.findRequiredViewAsType(source, R.id.item_tv_car_coupon_available, "field 'mTvAvailable'", TextView.class);
        target.mTvUse = Utils.findRequiredViewAsType(source, R.id.item_tv_car_coupon_use, "field 'mTvUse'", TextView.class);
        target.mIvType = Utils.findRequiredViewAsType(source, R.id.item_iv_car_coupon, "field 'mIvType'", ImageView.class);
        target.mLlNotMore = Utils.findRequiredViewAsType(source, R.id.item_ll_not_more, "field 'mLlNotMore'", LinearLayout.class);
        target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'mExpandableTextView'", ExpandableTextView.class);
        target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mIvExpand'", CheckboxImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the views can still be nulled
        // after this.target is set to null.
        CarCouponAdapter.ViewHolder target = this.target;
        // A second unbind() call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the row's views be released even while the holder object
        // itself is still held elsewhere.
        target.mRl = null;
        target.mClBg = null;
        target.mTvTitle = null;
        target.mTvPrice = null;
        target.mTvExpTime = null;
        target.mTvAvailable = null;
        target.mTvUse = null;
        target.mIvType = null;
        target.mLlNotMore = null;
        target.mExpandableTextView = null;
        target.mIvExpand = null;
    }
}
