/*
 * Binds CouponActivity's view fields to their layout views and wires the redeem button's click to
 * its charge method. unbind reverses this by clearing the fields and the listener. A binding can
 * be cleared only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CouponActivity target;

  private View redeemView;

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View view) {
    super(target, view);
    this.target = target;

    target.mRvData = Utils.findRequiredViewAsType(view, R.id.coupon_rv_data, "field 'mRvData'", PullLoadMoreRecyclerView.class);
    target.mRlTop = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tbl_title, "field 'mTabLayout'", TabLayout.class);
    target.mEtHind = Utils.findRequiredViewAsType(view, R.id.et_coupon_redemption_code, "field 'mEtHind'", EditText.class);
    // One required lookup serves both the mTvRedeem field and the click target. The view is kept
    // so unbind can remove the listener.
    View view1 = Utils.findRequiredView(view, R.id.tv_redeem, "field 'mTvRedeem' and method 'charge'");
    target.mTvRedeem = Utils.castView(view1, R.id.tv_redeem, "field 'mTvRedeem'", TextView.class);
    redeemView = view1;
    // The debouncing listener drops rapid repeat taps, so one tap sends at most one redeem
    // request.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.charge(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvData = null;
    target.mRlTop = null;
    target.mTabLayout = null;
    target.mEtHind = null;
    target.mTvRedeem = null;

    // Removes the listener so the view no longer holds a reference to the activity through its
    // click callback.
    redeemView.setOnClickListener(null);
    redeemView = null;

    super.unbind();
  }
}
