/*
 * Binds ResetPasswordActivity's fields and click handlers in the Butter Knife pattern. The
 * constructor finds each required view by id in source, fills the activity's package-visible
 * fields, and gives the two buttons debouncing listeners that call getSmsCode and resetPassword.
 * Those button views are retained so unbind can strip their listeners. unbind clears the fields
 * once, and a second call throws IllegalStateException.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ResetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null once unbind has run, which makes a repeated unbind detectable.
   */
  private ResetPasswordActivity target;

  /**
   * Both View fields exist only so unbind can remove the listeners attached to them.
   */
  private View viewGetSmsCode;

  private View viewResetPassword;

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.reset_password_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.reset_password_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.reset_password_et_sms_code, "field 'mEtSmsCode'", EditText.class);
    // A missing id makes findRequiredView fail with this description, which names both the field
    // and the method being bound.
    view = Utils.findRequiredView(source, R.id.reset_password_btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'getSmsCode'");
    target.mBtnGetSmsCode = Utils.castView(view, R.id.reset_password_btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // Debouncing drops a click that follows too closely behind the previous one, so a double tap
    // doesn't request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.reset_password_iv_password, "field 'mIvPassword'", ImageView.class);
    // The reset button is both a field and the trigger for resetPassword.
    view = Utils.findRequiredView(source, R.id.reset_password_btn_reset_password, "field 'mBtnResetPassword' and method 'resetPassword'");
    target.mBtnResetPassword = Utils.castView(view, R.id.reset_password_btn_reset_password, "field 'mBtnResetPassword'", TextView.class);
    viewResetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured and this.target cleared before anything else, so a second call throws
    // instead of clearing fields again.
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mEtSmsCode = null;
    target.mBtnGetSmsCode = null;
    target.mIvPassword = null;
    target.mBtnResetPassword = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewResetPassword.setOnClickListener(null);
    viewResetPassword = null;

    // The base binding is released only after this class's own fields and listeners.
    super.unbind();
  }
}
