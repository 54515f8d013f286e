/*
 * Binds PaySuccessActivity's views by resource id from the source view. It routes clicks on the
 * apply-service text and the continue-charge button to onViewFeedbackClick, passing the clicked
 * view so the handler can switch on its id. The constructor binds after the base binding. unbind
 * clears the activity's fields, detaches both listeners and then releases the base binding; a
 * second unbind throws.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, and that null is how a repeated unbind is detected.
   */
  private PaySuccessActivity target;

  /**
   * This field and continueChargeView keep the clicked views only so unbind can remove their
   * listeners.
   */
  private View applyServiceView;

  private View continueChargeView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // This view is both stored in mTvQuestion and made clickable, so one lookup serves both, and
    // its error text names both uses.
    view = Utils.findRequiredView(source, R.id.pay_tv_apply_service, "field 'mTvQuestion' and method 'onViewFeedbackClick'");
    target.mTvQuestion = Utils.castView(view, R.id.pay_tv_apply_service, "field 'mTvQuestion'", TextView.class);
    applyServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v lets the one handler serve both views by comparing v's id.
        target.onViewFeedbackClick(v);
      }
    });
    // Every lookup is required: a missing id or a view of another type throws with the quoted
    // field name.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_amount, "field 'mTvTime'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_section, "field 'mTvSection'", TextView.class);
    target.mTvChargeAmount = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_price, "field 'mTvChargeAmount'", TextView.class);
    target.mTvParkPrice = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_car_price, "field 'mTvParkPrice'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTvMoney'", TextView.class);
    target.mTvPayable = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_payable, "field 'mTvPayable'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_coupon, "field 'mTvCoupon'", TextView.class);
    target.mTvUserDiscount = Utils.findRequiredViewAsType(source, R.id.tv_user_discount, "field 'mTvUserDiscount'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvChargEle = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_ele, "field 'mTvChargEle'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_service_price, "field 'mTvServiceFee'", TextView.class);
    target.mLlConups = Utils.findRequiredViewAsType(source, R.id.ll_conups, "field 'mLlConups'", LinearLayout.class);
    // The continue button has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_continue_charge, "method 'onViewFeedbackClick'");
    continueChargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewFeedbackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvQuestion = null;
    target.mTvTime = null;
    target.mTvSection = null;
    target.mTvChargeAmount = null;
    target.mTvParkPrice = null;
    target.mTvMoney = null;
    target.mTvPayable = null;
    target.mTvCoupon = null;
    target.mTvUserDiscount = null;
    target.mTvPay = null;
    target.mTvChargEle = null;
    target.mTvServiceFee = null;
    target.mLlConups = null;

    // Detaching the listeners removes the views' references to the anonymous listeners that hold
    // the activity.
    applyServiceView.setOnClickListener(null);
    applyServiceView = null;
    continueChargeView.setOnClickListener(null);
    continueChargeView = null;

    // The base binding is released last, the reverse of construction.
    super.unbind();
  }
}
