/*
 * Connects BindUserActivity to its layout: thirteen view fields are looked up by id, and the
 * SMS-code button, bind button and reset-password text also get click listeners calling
 * getSmsCode, bindUser and resetPassword. Each of those three views is kept in its own field so
 * unbind can detach its listener; unbind then nulls the activity fields and hands over to the base
 * binding. The superclass is bound first and unbound last.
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

public class BindUserActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindUserActivity target;

  private View smsCodeView;

  private View bindUserView;

  private View resetPasswordView;

  @UiThread
  public BindUserActivity_ViewBinding(final BindUserActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.bind_user_et_username, "field 'mEtUsername'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.bind_user_et_code, "field 'mEtCode'", EditText.class);
    // A view that is both a field and a click target is found once and then cast, so a missing id
    // or a wrong type fails here with the quoted description in the error.
    view = Utils.findRequiredView(source, R.id.bind_user_btn_get_sms_code, "field 'mBtnGetSmsCode' and method 'getSmsCode'");
    target.mBtnGetSmsCode = Utils.castView(view, R.id.bind_user_btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
    smsCodeView = view;
    // Debouncing drops taps that come right after a handled one, so a quick double tap sends one
    // code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.getSmsCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_user_btn_bind_user, "field 'mBtnBindUser' and method 'bindUser'");
    target.mBtnBindUser = Utils.castView(view, R.id.bind_user_btn_bind_user, "field 'mBtnBindUser'", TextView.class);
    bindUserView = view;
    // The activity's handleMessage case 6 later replaces this listener on the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.bindUser();
      }
    });
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.bind_user_et_password, "field 'mEtPassword'", EditText.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.bind_user_iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.bind_user_tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.bind_user_iv_password, "field 'mIvPassword'", ImageView.class);
    target.mTvLogin = Utils.findRequiredViewAsType(source, R.id.bind_user_tv_login, "field 'mTvLogin'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.bind_user_tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.bind_user_tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvWXInfo = Utils.findRequiredViewAsType(source, R.id.bind_user_tv_wx_info, "field 'mTvWXInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_user_tv_reset_password, "field 'mTvResetPassword' and method 'resetPassword'");
    target.mTvResetPassword = Utils.castView(view, R.id.bind_user_tv_reset_password, "field 'mTvResetPassword'", TextView.class);
    resetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPassword();
      }
    });
  }

  @Override
  public void unbind() {
    BindUserActivity target = this.target;
    // Unbinding twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mEtCode = null;
    target.mBtnGetSmsCode = null;
    target.mBtnBindUser = null;
    target.mEtPassword = null;
    target.mIvAvater = null;
    target.mTvNickname = null;
    target.mIvPassword = null;
    target.mTvLogin = null;
    target.mTvPhone = null;
    target.mTvInfo = null;
    target.mTvWXInfo = null;
    target.mTvResetPassword = null;

    smsCodeView.setOnClickListener(null);
    smsCodeView = null;
    // This clears whatever listener the button holds at that point, including the one set by the
    // activity's case 6.
    bindUserView.setOnClickListener(null);
    bindUserView = null;
    resetPasswordView.setOnClickListener(null);
    resetPasswordView = null;

    super.unbind();
  }
}
