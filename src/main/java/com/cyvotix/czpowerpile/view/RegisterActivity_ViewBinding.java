/*
 * Wires RegisterActivity's views and click handlers in the Butter Knife pattern. The constructor
 * finds each required view by id in source, assigns it to the activity's package-visible field,
 * and attaches a debouncing click listener that forwards to the handler method. Clickable views
 * are also kept here so unbind can detach their listeners. unbind reverses everything once, and a
 * second call throws IllegalStateException.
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
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind, where null signals that the bindings were already released.
   */
  private RegisterActivity target;

  /**
   * This and the other View fields exist only so unbind can remove the listener each one was
   * given.
   */
  private View viewGetSmsCode;

  private View viewRegister;

  private View viewPrivacyCheck;

  private View viewPrivacy;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // If the id is absent from the inflated layout, findRequiredView fails. The quoted description
    // names the field and method so that failure message says what was being bound.
    view = Utils.findRequiredView(source, R.id.register_btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'getSmsCode'");
    target.mBtnGetSmsCode = Utils.castView(view, R.id.register_btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
    viewGetSmsCode = view;
    // DebouncingOnClickListener drops a click that follows too closely behind the previous one, so
    // a double tap doesn't send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.register_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.register_et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.register_et_password, "field 'mEtPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_register, "field 'mBtnRegister' and method 'register'");
    target.mBtnRegister = Utils.castView(view, R.id.register_btn_register, "field 'mBtnRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.register_iv_password, "field 'mIvPassword'", ImageView.class);
    // The same view serves both as the mIvPrivacy field and as a source of onPrivacyClick.
    view = Utils.findRequiredView(source, R.id.register_tv_privacy_check, "field 'mIvPrivacy' and method 'onPrivacyClick'");
    target.mIvPrivacy = Utils.castView(view, R.id.register_tv_privacy_check, "field 'mIvPrivacy'", CheckboxImageView.class);
    viewPrivacyCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along because onPrivacyClick switches on its id.
        target.onPrivacyClick(v);
      }
    });
    // This view only has a click handler and no field, so only the View reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.login_tv_privacy, "method 'onPrivacyClick'");
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured and this.target is nulled before any other work, so a repeated unbind
    // hits the exception above instead of clearing fields twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnGetSmsCode = null;
    target.mEtUsername = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mBtnRegister = null;
    target.mIvPassword = null;
    target.mIvPrivacy = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewGetSmsCode.setOnClickListener(null);
    viewGetSmsCode = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewPrivacyCheck.setOnClickListener(null);
    viewPrivacyCheck = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
