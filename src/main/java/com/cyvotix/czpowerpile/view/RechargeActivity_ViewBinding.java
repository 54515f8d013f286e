/*
 * Wires a RechargeActivity to its layout. The balance text is looked up by id. The top-up, refund
 * and frozen-amount texts are stored in activity fields and also given click listeners that call
 * the matching activity methods. A lookup fails at once, with an exception naming the field and
 * method, if the id is missing or the view is not a TextView. unbind may run only once; it clears
 * the four fields and the three listeners before the base binding releases its views.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeActivity target;

  /**
   * These three references point to the same views as the activity fields. unbind uses them to
   * detach the listeners after it has cleared those fields.
   */
  private View priceView;

  private View applyRefundView;

  private View frozenView;

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.recharge_tv_balance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.charge_price, "field 'mTvPrice' and method 'onClickPirce'");
    target.mTvPrice = Utils.castView(view, R.id.charge_price, "field 'mTvPrice'", TextView.class);
    priceView = view;
    // onClickPirce and onClickFrozen receive the clicked view, while onClickApplyRefund takes no
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPirce(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.charge_tv_apply_refund, "field 'mTvApply' and method 'onClickApplyRefund'");
    target.mTvApply = Utils.castView(view, R.id.charge_tv_apply_refund, "field 'mTvApply'", TextView.class);
    applyRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplyRefund();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_tv_frozen, "field 'mTvFrozen' and method 'onClickFrozen'");
    target.mTvFrozen = Utils.castView(view, R.id.recharge_tv_frozen, "field 'mTvFrozen'", TextView.class);
    frozenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFrozen(v);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBalance = null;
    target.mTvPrice = null;
    target.mTvApply = null;
    target.mTvFrozen = null;

    priceView.setOnClickListener(null);
    priceView = null;
    applyRefundView.setOnClickListener(null);
    applyRefundView = null;
    frozenView.setOnClickListener(null);
    frozenView = null;

    super.unbind();
  }
}
