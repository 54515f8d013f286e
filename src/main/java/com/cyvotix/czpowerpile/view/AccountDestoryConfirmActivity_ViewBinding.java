/*
 * Binds the confirm activity's views: after the base binding runs, the constructor looks up the
 * four required views by id and stores them in the activity's package-private fields, and unbind
 * clears them exactly once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class AccountDestoryConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AccountDestoryConfirmActivity target;

  @UiThread
  public AccountDestoryConfirmActivity_ViewBinding(AccountDestoryConfirmActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // requested type, so a layout change fails at bind time.
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.account_et_username, "field 'mEtUserName'", TextView.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.account_et_code, "field 'mEtCode'", EditText.class);
    target.mBtnGetSmsCode = Utils.findRequiredViewAsType(source, R.id.account_btn_get_sms_code, "field 'mBtnGetSmsCode'", TextView.class);
    target.mBtnDestory = Utils.findRequiredViewAsType(source, R.id.account_btn_destory, "field 'mBtnDestory'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountDestoryConfirmActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUserName = null;
    target.mEtCode = null;
    target.mBtnGetSmsCode = null;
    target.mBtnDestory = null;

    super.unbind();
  }
}
