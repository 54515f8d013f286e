/*
 * Binds the number TextView of a RefundNoticeActivity by id when constructed, throwing if it is
 * absent or of another type. The field is cleared on unbind, which throws if called a second time.
 * The base binding is created first and unbound last.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RefundNoticeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RefundNoticeActivity target;

  @UiThread
  public RefundNoticeActivity_ViewBinding(RefundNoticeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.notice_tv_number, "field 'mTvNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNumber = null;

    super.unbind();
  }
}
