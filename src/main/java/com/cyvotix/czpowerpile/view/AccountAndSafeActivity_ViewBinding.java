/*
 * Connects AccountAndSafeActivity to its inflated layout. The account, WeChat and QQ TextViews are
 * assigned to the activity's fields. The change-password and both binding rows get debounced
 * listeners that call updateClick, qqCheckBind and wxCheckBind. unbind detaches the listeners,
 * nulls the fields and then runs the base class cleanup, and it throws if called twice.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class AccountAndSafeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value tells unbind that cleanup already
   * happened.
   */
  private AccountAndSafeActivity target;

  private View updatePwdView;

  private View qqBindView;

  private View wxBindView;

  @UiThread
  public AccountAndSafeActivity_ViewBinding(final AccountAndSafeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception that names the field if the layout lacks the id
    // or it has another view type.
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.safe_tv_account, "field 'mTvAccount'", TextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.bind_tv_wx, "field 'mTvWx'", TextView.class);
    target.mTvQq = Utils.findRequiredViewAsType(source, R.id.bind_tv_qq, "field 'mTvQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.safe_tv_update_pwd, "method 'updateClick'");
    updatePwdView = view;
    // A rapid second tap is dropped by the debouncing listener, so one tap opens one password
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateClick();
      }
    });
    // The bind rows call methods that read the TextViews assigned above, so those fields must be
    // set before these clicks can run.
    view = Utils.findRequiredView(source, R.id.safe_qq_bind, "method 'qqCheckBind'");
    qqBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.qqCheckBind();
      }
    });
    view = Utils.findRequiredView(source, R.id.safe_wx_bind, "method 'wxCheckBind'");
    wxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wxCheckBind();
      }
    });
  }

  @Override
  public void unbind() {
    AccountAndSafeActivity target = this.target;
    // Guards against clearing twice, which would otherwise hit the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccount = null;
    target.mTvWx = null;
    target.mTvQq = null;

    updatePwdView.setOnClickListener(null);
    updatePwdView = null;
    qqBindView.setOnClickListener(null);
    qqBindView = null;
    wxBindView.setOnClickListener(null);
    wxBindView = null;

    // Base bindings are released only after this class has nulled its own fields and listeners.
    super.unbind();
  }
}
