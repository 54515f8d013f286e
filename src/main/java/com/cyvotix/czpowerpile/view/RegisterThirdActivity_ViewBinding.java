/*
 * Binds RegisterThirdActivity's fields and buttons in the Butter Knife pattern. The constructor
 * looks up each required view in source and sets the activity's fields, and the two buttons get
 * debouncing listeners that call getSms and onCommit. The button views are kept so unbind can
 * clear their listeners. unbind nulls every field and throws IllegalStateException if it is called
 * a second time.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RegisterThirdActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private RegisterThirdActivity target;

  /**
   * Both View fields are held only so unbind can remove the listeners set on them.
   */
  private View viewSendSms;

  private View viewSendCommit;

  @UiThread
  public RegisterThirdActivity_ViewBinding(final RegisterThirdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEdAccount = Utils.findRequiredViewAsType(source, R.id.reg_account, "field 'mEdAccount'", EditText.class);
    target.mEdSms = Utils.findRequiredViewAsType(source, R.id.reg_sms, "field 'mEdSms'", EditText.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.reg_pwd, "field 'mEdPwd'", EditText.class);
    // The SMS button is bound both as the mBtSms field and as the trigger for getSms.
    view = Utils.findRequiredView(source, R.id.reg_send_sms, "field 'mBtSms' and method 'getSms'");
    target.mBtSms = Utils.castView(view, R.id.reg_send_sms, "field 'mBtSms'", Button.class);
    viewSendSms = view;
    // Debouncing drops a click that follows too closely behind the previous one, which keeps a
    // double tap from requesting two SMS codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_send_commit, "field 'mBtSend' and method 'onCommit'");
    target.mBtSend = Utils.castView(view, R.id.reg_send_commit, "field 'mBtSend'", Button.class);
    viewSendCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling this.target first means a second unbind throws instead of clearing fields again.
    RegisterThirdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdAccount = null;
    target.mEdSms = null;
    target.mEdPwd = null;
    target.mBtSms = null;
    target.mBtSend = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewSendSms.setOnClickListener(null);
    viewSendSms = null;
    viewSendCommit.setOnClickListener(null);
    viewSendCommit = null;

    super.unbind();
  }
}
