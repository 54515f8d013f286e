/*
 * Connects ApplyRefundActivity to its layout: the constructor looks up the three views by id into
 * the activity's fields and routes taps on the commit view to onTypeViewClick, and unbind undoes
 * this. The superclass constructor runs first and its unbind runs last, so the base bindings
 * outlive these ones.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ApplyRefundActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyRefundActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View commitView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.refund_et_money_valye, "field 'mEtMoney'", EditText.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvWithDrawl = Utils.findRequiredViewAsType(source, R.id.apply_refund_tv_withdrawl_amount, "field 'mTvWithDrawl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onTypeViewClick'");
    commitView = view;
    // DebouncingOnClickListener drops taps arriving right after one it just handled, which limits
    // duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTypeViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields sees null.
    target.mEtMoney = null;
    target.mTvBalance = null;
    target.mTvWithDrawl = null;

    commitView.setOnClickListener(null);
    commitView = null;

    super.unbind();
  }
}
