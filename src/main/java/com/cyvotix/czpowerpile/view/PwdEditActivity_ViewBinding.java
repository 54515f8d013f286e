/*
 * Connects a PwdEditActivity to the views in its inflated layout. The constructor looks up the
 * login button, password icon and password field by id and stores them in the activity's fields.
 * It also routes clicks on the button to onLogin. unbind undoes all of this and may run only once;
 * the base binding is set up first and released last.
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

public class PwdEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PwdEditActivity target;

  /**
   * Kept so unbind can detach the click listener; the activity field holds this same view, cast to
   * TextView.
   */
  private View loginBtnView;

  @UiThread
  public PwdEditActivity_ViewBinding(final PwdEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_btn_login, "field 'mBtnLogin' and method 'onLogin'");
    target.mBtnLogin = Utils.castView(view, R.id.login_btn_login, "field 'mBtnLogin'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLogin();
      }
    });
    target.mIvPassword = Utils.findRequiredViewAsType(source, R.id.login_iv_password, "field 'mIvPassword'", ImageView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'mEtPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    PwdEditActivity target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLogin = null;
    target.mIvPassword = null;
    target.mEtPassword = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;

    super.unbind();
  }
}
