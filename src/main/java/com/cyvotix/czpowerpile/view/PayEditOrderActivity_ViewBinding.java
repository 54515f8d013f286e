/*
 * Binds the recharge activity's views in ButterKnife style. After the base binder runs, the
 * constructor finds five required views in source and assigns them to the activity's fields. It
 * then attaches debouncing click listeners that route the submit, Alipay and WeChat views to
 * onViewClick. unbind reverses this in the same order: it clears the fields, detaches the
 * listeners, and only then calls the base unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class PayEditOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayEditOrderActivity target;

  /**
   * The three click views are kept only so unbind can detach their listeners.
   */
  private View viewCommit;

  private View viewAlipay;

  private View viewWeixin;

  @UiThread
  public PayEditOrderActivity_ViewBinding(final PayEditOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the description
    // string names the field in that error.
    target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.pay_et_value, "field 'mEdMoney'", EditText.class);
    target.mEtPayType = Utils.findRequiredViewAsType(source, R.id.pay_et_account, "field 'mEtPayType'", EditText.class);
    target.mGvMoneyValue = Utils.findRequiredViewAsType(source, R.id.pay_gv_money_value, "field 'mGvMoneyValue'", GridView.class);
    target.mIvWeixin = Utils.findRequiredViewAsType(source, R.id.pay_iv_weixin, "field 'mIvWeixin'", ImageView.class);
    target.mIvAliPay = Utils.findRequiredViewAsType(source, R.id.pay_iv_alipay, "field 'mIvAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClick'");
    viewCommit = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a fast
    // double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_fl_alipay, "method 'onViewClick'");
    viewAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_fl_weixin, "method 'onViewClick'");
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayEditOrderActivity target = this.target;
    // A second unbind call throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdMoney = null;
    target.mEtPayType = null;
    target.mGvMoneyValue = null;
    target.mIvWeixin = null;
    target.mIvAliPay = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewAlipay.setOnClickListener(null);
    viewAlipay = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;

    super.unbind();
  }
}
