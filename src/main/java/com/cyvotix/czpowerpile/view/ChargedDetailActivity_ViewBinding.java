/*
 * Connects a ChargedDetailActivity to its views with ButterKnife. The constructor finds each
 * required view in the source layout, casts it into a field of the activity, and attaches click
 * handlers that call copyVin, payClick and payPreClick. The three clickable views are also stored
 * on this object so that unbind can detach their listeners later. unbind undoes the constructor:
 * it nulls every activity field, clears the listeners and then calls the base binding's unbind. It
 * can run only once per instance.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * Holds the bound activity and the clickable views. target also tells unbind whether the bindings
 * are still live.
 */
public class ChargedDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargedDetailActivity target;

  private View viewCopyVin;

  /**
   * The two pay rows have no field on the activity, so these references are the only way unbind
   * can reach them to clear their listeners.
   */
  private View viewPayMoney;

  private View viewPayPre;

  @UiThread
  public ChargedDetailActivity_ViewBinding(final ChargedDetailActivity target, View source) {
    // The base binding runs before this class's own lookups.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws an exception when the id is missing from the layout or the view has a
    // different type. The message names the field from the description string, so a layout
    // mismatch shows up at bind time instead of as a later null.
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.tv_staion_name, "field 'mTvStationName'", TextView.class);
    target.mTvPileNum = Utils.findRequiredViewAsType(source, R.id.tv_pile_num, "field 'mTvPileNum'", TextView.class);
    target.mTvStopReason = Utils.findRequiredViewAsType(source, R.id.stop_reason, "field 'mTvStopReason'", TextView.class);
    target.mTvChargeTime = Utils.findRequiredViewAsType(source, R.id.charge_time, "field 'mTvChargeTime'", TextView.class);
    target.mTvEle = Utils.findRequiredViewAsType(source, R.id.charge_ele, "field 'mTvEle'", TextView.class);
    target.mTvChargeMoney = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'mTvChargeMoney'", TextView.class);
    target.mTvServiceMoney = Utils.findRequiredViewAsType(source, R.id.service_money, "field 'mTvServiceMoney'", TextView.class);
    target.mTvParkMoney = Utils.findRequiredViewAsType(source, R.id.park_money, "field 'mTvParkMoney'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvBonusMoney = Utils.findRequiredViewAsType(source, R.id.pay_tv_bonus_money, "field 'mTvBonusMoney'", TextView.class);
    target.mTvPreType = Utils.findRequiredViewAsType(source, R.id.pay_tv_pre_type, "field 'mTvPreType'", TextView.class);
    target.mTvPreName = Utils.findRequiredViewAsType(source, R.id.pay_tv_pre_type_name, "field 'mTvPreName'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'mTvRealMoney'", TextView.class);
    target.mTvGunSn = Utils.findRequiredViewAsType(source, R.id.tv_gun_num, "field 'mTvGunSn'", TextView.class);
    target.mTvVIN = Utils.findRequiredViewAsType(source, R.id.order_tv_vin, "field 'mTvVIN'", TextView.class);
    target.mTvApplyService = Utils.findRequiredViewAsType(source, R.id.pay_tv_apply_service, "field 'mTvApplyService'", TextView.class);
    // The copy icon is both a field and a click target. It is found once as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.name_iv_copy, "field 'mIvCopyVin' and method 'copyVin'");
    target.mIvCopyVin = Utils.castView(view, R.id.name_iv_copy, "field 'mIvCopyVin'", ImageView.class);
    viewCopyVin = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copyVin();
      }
    });
    // The divider lines are bound as plain Views, so no type check is applied to them.
    target.line01 = Utils.findRequiredView(source, R.id.line_01, "field 'line01'");
    target.line02 = Utils.findRequiredView(source, R.id.line_02, "field 'line02'");
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.pay_ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlPark = Utils.findRequiredViewAsType(source, R.id.car_ll_money, "field 'mLlPark'", LinearLayout.class);
    // Only the stub itself is bound; nothing it later inflates is bound here.
    target.mViewStub = Utils.findRequiredViewAsType(source, R.id.pay_vs_service, "field 'mViewStub'", ViewStub.class);
    // The pay rows are bound only for clicks. The View passed to payClick and payPreClick is the
    // row that was tapped.
    view = Utils.findRequiredView(source, R.id.pay_ll_money, "method 'payClick'");
    viewPayMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_pre_ll, "method 'payPreClick'");
    viewPayPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payPreClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargedDetailActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields removes the activity's references to views from the old layout.
    target.mTvOrderNum = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvStationName = null;
    target.mTvPileNum = null;
    target.mTvStopReason = null;
    target.mTvChargeTime = null;
    target.mTvEle = null;
    target.mTvChargeMoney = null;
    target.mTvServiceMoney = null;
    target.mTvParkMoney = null;
    target.mTvTotalAmount = null;
    target.mTvBonusMoney = null;
    target.mTvPreType = null;
    target.mTvPreName = null;
    target.mTvPayTime = null;
    target.mTvRealMoney = null;
    target.mTvGunSn = null;
    target.mTvVIN = null;
    target.mTvApplyService = null;
    target.mIvCopyVin = null;
    target.line01 = null;
    target.line02 = null;
    target.mLlDetail = null;
    target.mLlPark = null;
    target.mViewStub = null;

    // Each anonymous listener captures target, so the listeners are removed to keep the activity
    // from staying reachable through its views.
    viewCopyVin.setOnClickListener(null);
    viewCopyVin = null;
    viewPayMoney.setOnClickListener(null);
    viewPayMoney = null;
    viewPayPre.setOnClickListener(null);
    viewPayPre = null;

    // The base cleanup runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
