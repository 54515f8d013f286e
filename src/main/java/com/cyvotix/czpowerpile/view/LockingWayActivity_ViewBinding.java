/*
 * Binds the lock-way screen's views and clicks onto a LockingWayActivity, with the base class
 * binding its shared views first. The constructor finds each view by id in the source view, casts
 * it and stores it in the activity's fields. It routes both clickable views to the activity's
 * onViewClick(View). It keeps the click views itself so that unbind can detach their listeners,
 * clear every field and then hand off to the base unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.choosecharging.ChooseChargingLayout;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class LockingWayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind; unbind checks it to refuse a second call.
   */
  private LockingWayActivity mTarget;

  /**
   * Kept only so unbind can remove the click listener from the recharge view.
   */
  private View mBtnRecharge;

  private View mBtnContinue;

  @UiThread
  public LockingWayActivity_ViewBinding(LockingWayActivity target, View source) {
    // Runs first so the base class binds its own views before this screen's.
    super(target, source);

    this.mTarget = target;

    View view;
    target.mTvSurplus = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_surplus, "field 'mTvSurplus'", TextView.class);
    target.mTvChargeTime = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_time, "field 'mTvChargeTime'", TextView.class);
    target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_temp, "field 'mTvTemp'", TextView.class);
    target.mTvVoltage = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_voltage, "field 'mTvVoltage'", TextView.class);
    target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_current, "field 'mTvCurrent'", TextView.class);
    target.mTvCapacity = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_capacity, "field 'mTvCapacity'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvPlate = Utils.findRequiredViewAsType(source, R.id.lock_way_tv_plate, "field 'mTvPlate'", TextView.class);
    // This view is both a field on the activity and a click target, so it is found once and then
    // cast, rather than found twice.
    view = Utils.findRequiredView(source, R.id.charging_btn_recharge, "field 'mTvPay' and method 'onViewClick'");
    target.mTvPay = Utils.castView(view, R.id.charging_btn_recharge, "field 'mTvPay'", TextView.class);
    mBtnRecharge = view;
    // The debouncing listener drops a click that arrives right after another, which keeps a double
    // tap from calling onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both buttons call the same handler, so onViewClick must tell them apart by the view it
        // is given.
        target.onViewClick(v);
      }
    });
    target.mChargingLayout = Utils.findRequiredViewAsType(source, R.id.lock_way_choose_charging, "field 'mChargingLayout'", ChooseChargingLayout.class);
    // No activity field holds this view; only the binding keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.tv_continue_charge, "method 'onViewClick'");
    mBtnContinue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LockingWayActivity target = this.mTarget;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mTvSurplus = null;
    target.mTvChargeTime = null;
    target.mTvTemp = null;
    target.mTvVoltage = null;
    target.mTvCurrent = null;
    target.mTvCapacity = null;
    target.mTvVin = null;
    target.mTvPlate = null;
    target.mTvPay = null;
    target.mChargingLayout = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    mBtnRecharge.setOnClickListener(null);
    mBtnRecharge = null;
    mBtnContinue.setOnClickListener(null);
    mBtnContinue = null;

    // Runs last, so the base bindings are torn down after this screen's.
    super.unbind();
  }
}
