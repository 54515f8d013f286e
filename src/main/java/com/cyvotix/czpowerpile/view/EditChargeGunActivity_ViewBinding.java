/*
 * Binds EditChargeGunActivity's number field and confirm button to their layout views, and clears
 * both fields on unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class EditChargeGunActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditChargeGunActivity target;

  @UiThread
  public EditChargeGunActivity_ViewBinding(EditChargeGunActivity target, View view) {
    super(target, view);
    this.target = target;

    target.mEtGunsn = Utils.findRequiredViewAsType(view, R.id.charge_et_gunsn, "field 'mEtGunsn'", EditText.class);
    target.mTvSure = Utils.findRequiredViewAsType(view, R.id.charge_tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    EditChargeGunActivity target = this.target;
    // Unbinding twice throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtGunsn = null;
    target.mTvSure = null;

    super.unbind();
  }
}
