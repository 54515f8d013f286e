/*
 * Binds the login screen's views and click handlers onto a LoginActivity, with the base class
 * binding its shared views first. The constructor finds each required view by id, assigns it to
 * the activity's fields and wires nine clickable views to their handler methods. Clicks go through
 * debouncing listeners, so a quick double tap fires once. The binding keeps its own reference to
 * every click view, so unbind can null the activity's fields, detach all nine listeners and then
 * run the base unbind.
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
import com.cyvotix.czpowerpile.ui.edittext.DJEditText;
import com.cyvotix.czpowerpile.ui.imageview.CheckboxImageView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until the first unbind; unbind checks it to refuse a second call.
   */
  private LoginActivity mTarget;

  /**
   * Each View field below holds a click target only so unbind can remove its listener.
   */
  private View mLoginBtnView;

  private View mRegisterView;

  private View mResetPwdView;

  private View mPrivacyView;

  private View mRememberPwdView;

  private View mLoginTypeView;

  private View mWeixinView;

  private View mQqView;

  private View mPhoneLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // Runs first so the base class binds its own views before this screen's.
    super(target, source);

    this.mTarget = target;

    View view;
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtPassword'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'mEtUsername'", DJEditText.class);
    // The login button is both an activity field and a click target, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'doLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mBtnLogin'", TextView.class);
    mLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // doLogin reads the mode flag on the activity to choose between the two presenter calls.
        target.doLogin();
      }
    });
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.login_iv_password, "field 'mIvPassword'", ImageView.class);
    target.mIvRemPwd = Utils.findRequiredViewAsType(source, R.id.login_iv_remember_password, "field 'mIvRemPwd'", CheckboxImageView.class);
    target.mIvLoginType = Utils.findRequiredViewAsType(source, R.id.login_iv_type, "field 'mIvLoginType'", ImageView.class);
    target.mTvLoginType = Utils.findRequiredViewAsType(source, R.id.login_tv_type, "field 'mTvLoginType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_tv_register, "field 'mTvRegister' and method 'phoneClick'");
    target.mTvRegister = Utils.castView(view, R.id.login_tv_register, "field 'mTvRegister'", TextView.class);
    mRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A click on the register text starts the SMS flow with third_user_type 2.
        target.phoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_tv_reset_password, "field 'mTvResetPassword' and method 'resetPassword'");
    target.mTvResetPassword = Utils.castView(view, R.id.login_tv_reset_password, "field 'mTvResetPassword'", TextView.class);
    mResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPassword();
      }
    });
    // The privacy, remember-password, login-type, WeChat, QQ and phone views have no activity
    // field; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.login_tv_privacy, "method 'onPrivacyClick'");
    mPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyClick();
      }
    });
    // The whole remember-password frame is the click target; the checkbox image inside it is bound
    // separately as mIvRemPwd.
    view = Utils.findRequiredView(source, R.id.login_fl_remember_password, "method 'onRemeberPwd'");
    mRememberPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRemeberPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_ll_type, "method 'loginType'");
    mLoginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginType();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_weixin, "method 'onClickWx'");
    mWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickWx and onClickPhone receive the clicked view, while the other handlers take no
        // arguments.
        target.onClickWx(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_qq, "method 'onClickQQ'");
    mQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'onClickPhone'");
    mPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhone(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.mTarget;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.mTarget = null;

    target.mEtPassword = null;
    target.mEtUsername = null;
    target.mBtnLogin = null;
    target.mIvPassword = null;
    target.mIvRemPwd = null;
    target.mIvLoginType = null;
    target.mTvLoginType = null;
    target.mTvRegister = null;
    target.mTvResetPassword = null;

    // Removing the listeners stops clicks from reaching the activity after its fields have been
    // nulled.
    mLoginBtnView.setOnClickListener(null);
    mLoginBtnView = null;
    mRegisterView.setOnClickListener(null);
    mRegisterView = null;
    mResetPwdView.setOnClickListener(null);
    mResetPwdView = null;
    mPrivacyView.setOnClickListener(null);
    mPrivacyView = null;
    mRememberPwdView.setOnClickListener(null);
    mRememberPwdView = null;
    mLoginTypeView.setOnClickListener(null);
    mLoginTypeView = null;
    mWeixinView.setOnClickListener(null);
    mWeixinView = null;
    mQqView.setOnClickListener(null);
    mQqView = null;
    mPhoneLoginView.setOnClickListener(null);
    mPhoneLoginView = null;

    // Runs last, after every listener this class set has been removed.
    super.unbind();
  }
}
