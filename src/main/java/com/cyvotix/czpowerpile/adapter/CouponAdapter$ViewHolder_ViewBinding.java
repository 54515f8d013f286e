/*
 * Connects a CouponAdapter.ViewHolder to the views inside one inflated coupon row. The constructor
 * looks up each view by its resource id and stores it in the matching holder field, and unbind
 * clears those same fields. Lookups go through ButterKnife's Utils, which throws an exception
 * carrying the quoted field description when a view is absent or has another type. The constructor
 * must run before unbind, and unbind may succeed only once.
 */
package com.cyvotix.czpowerpile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, so null marks a binding that
   * has already been cleared.
   */
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup searches below source, so the row layout must contain all eighteen ids with the
    // listed view classes. The quoted text is only used in the error message when a lookup fails.
    target.mRl = Utils.findRequiredViewAsType(source, R.id.item_coupon_rl, "field 'mRl'", ConstraintLayout.class);
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.item_coupon_ll, "field 'mLlBg'", FrameLayout.class);
    target.mTvCouponType = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_coupon, "field 'mTvCouponType'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMoneyLimit = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_money_limit, "field 'mTvMoneyLimit'", TextView.class);
    target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_validity, "field 'mTvValidity'", TextView.class);
    target.mTvUse = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_use, "field 'mTvUse'", TextView.class);
    target.mIvOutdate = Utils.findRequiredViewAsType(source, R.id.item_coupon_iv_outdate, "field 'mIvOutdate'", ImageView.class);
    target.mTvLimitDesc = Utils.findRequiredViewAsType(source, R.id.item_coupon_tv_limit_desc, "field 'mTvLimitDesc'", TextView.class);
    target.mOverLL = Utils.findRequiredViewAsType(source, R.id.overdue_ll, "field 'mOverLL'", LinearLayout.class);
    target.mLlCheckDiscount = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'mLlCheckDiscount'", LinearLayout.class);
    target.mTvIntegralDisc = Utils.findRequiredViewAsType(source, R.id.tv_integral_discount, "field 'mTvIntegralDisc'", TextView.class);
    target.mIvUseCheck = Utils.findRequiredViewAsType(source, R.id.coupon_iv_use_check, "field 'mIvUseCheck'", CheckboxImageView.class);
    target.mLlReason = Utils.findRequiredViewAsType(source, R.id.item_ll_coupon_reason, "field 'mLlReason'", LinearLayout.class);
    target.mTvAmountReason = Utils.findRequiredViewAsType(source, R.id.item_amount_reason, "field 'mTvAmountReason'", TextView.class);
    target.mTvStationUn = Utils.findRequiredViewAsType(source, R.id.item_station_unavailable, "field 'mTvStationUn'", TextView.class);
    target.mExpandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'mExpandableTextView'", ExpandableTextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mIvExpand'", CheckboxImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the holder into a local first, so its fields can still be cleared after this.target is
    // set to null.
    CouponAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views. After this, any access
    // through the holder sees null.
    target.mRl = null;
    target.mLlBg = null;
    target.mTvCouponType = null;
    target.mTvPrice = null;
    target.mTvMoneyLimit = null;
    target.mTvValidity = null;
    target.mTvUse = null;
    target.mIvOutdate = null;
    target.mTvLimitDesc = null;
    target.mOverLL = null;
    target.mLlCheckDiscount = null;
    target.mTvIntegralDisc = null;
    target.mIvUseCheck = null;
    target.mLlReason = null;
    target.mTvAmountReason = null;
    target.mTvStationUn = null;
    target.mExpandableTextView = null;
    target.mIvExpand = null;
  }
}
