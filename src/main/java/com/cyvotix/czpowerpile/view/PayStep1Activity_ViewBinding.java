/*
 * Looks up each view PayStep1Activity declares by resource id in the given source view, casts it
 * and assigns it to the activity's field. It also wires four clickable views to the activity's
 * handlers through debouncing listeners. The constructor does all lookups after the base binding
 * runs, and unbind reverses them: it clears the activity's view fields, removes the four listeners
 * and then releases the base binding. unbind may run once per instance, because a second call
 * throws.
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

public class PayStep1Activity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity so unbind can reach it; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PayStep1Activity target;

  /**
   * This field and the three View fields below keep the clicked views only so unbind can detach
   * their listeners.
   */
  private View continueChargeView;

  private View payButtonView;

  private View couponView;

  private View rechargeView;

  @UiThread
  public PayStep1Activity_ViewBinding(PayStep1Activity target, View source) {
    // The base binding runs first and binds what the base activity declares; only then does this
    // class fill the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing from source or
    // the view has another type, so the layout must contain every id used here.
    target.mTvParkTime = Utils.findRequiredViewAsType(source, R.id.leave_tv_park_time, "field 'mTvParkTime'", TextView.class);
    target.mTvParkPay = Utils.findRequiredViewAsType(source, R.id.leave_tv_park_pay_money, "field 'mTvParkPay'", TextView.class);
    target.mLlParkMoney = Utils.findRequiredViewAsType(source, R.id.leave_ll_park_money, "field 'mLlParkMoney'", LinearLayout.class);
    target.mLlParkTime = Utils.findRequiredViewAsType(source, R.id.leave_ll_park_time, "field 'mLlParkTime'", LinearLayout.class);
    // A clickable view is looked up once as a plain View, then cast for the field and kept uncast
    // for the listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_continue_charge, "field 'mTvContinueCharge' and method 'onViewClick'");
    target.mTvContinueCharge = Utils.castView(view, R.id.tv_continue_charge, "field 'mTvContinueCharge'", TextView.class);
    continueChargeView = view;
    // The debouncing listener ignores further clicks until the re-enable posted by the first click
    // has run, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
    target.mTvChargePrice = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charging_amount, "field 'mTvChargePrice'", TextView.class);
    target.mTvParkPrice = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_park_price, "field 'mTvParkPrice'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'mTvTotalAmount'", TextView.class);
    target.mTvTimeTotla = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_time, "field 'mTvTimeTotla'", TextView.class);
    target.mTvSection = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_time_section, "field 'mTvSection'", TextView.class);
    target.mTvVIN = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_vin, "field 'mTvVIN'", TextView.class);
    target.mTvBillNum = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_bill_num, "field 'mTvBillNum'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_coupon_num, "field 'mTvCoupon'", TextView.class);
    target.mTvPayValue = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_pay_value, "field 'mTvPayValue'", TextView.class);
    target.mTvCouponValue = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_coupon_value, "field 'mTvCouponValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_step_tv_paybutton, "field 'mTvPayButton' and method 'payOrderClick'");
    target.mTvPayButton = Utils.castView(view, R.id.pay_step_tv_paybutton, "field 'mTvPayButton'", TextView.class);
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payOrderClick();
      }
    });
    target.mTvChargEle = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_charge_quantity, "field 'mTvChargEle'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.pay_step_tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_conups, "field 'mLCounp' and method 'cuponNumClick'");
    target.mLCounp = Utils.castView(view, R.id.ll_conups, "field 'mLCounp'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cuponNumClick();
      }
    });
    // The recharge button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.pay_btn_recharge, "method 'paymentRecharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.paymentRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    PayStep1Activity target = this.target;
    // Calling unbind after the target was already cleared throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvParkTime = null;
    target.mTvParkPay = null;
    target.mLlParkMoney = null;
    target.mLlParkTime = null;
    target.mTvContinueCharge = null;
    target.mTvChargePrice = null;
    target.mTvParkPrice = null;
    target.mTvTotalAmount = null;
    target.mTvTimeTotla = null;
    target.mTvSection = null;
    target.mTvVIN = null;
    target.mTvBillNum = null;
    target.mTvCoupon = null;
    target.mTvPayValue = null;
    target.mTvCouponValue = null;
    target.mTvPayButton = null;
    target.mTvChargEle = null;
    target.mTvServiceFee = null;
    target.mLCounp = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive the binding.
    continueChargeView.setOnClickListener(null);
    continueChargeView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;

    // The base bindings are released last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
