/*
 * Binds ApplyOrderServiceActivity's commit button, reason text and amount field, and sends
 * debounced taps on the button to onSure. unbind may run only once: it nulls the three fields,
 * removes the listener and then runs the base cleanup.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ApplyOrderServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyOrderServiceActivity target;

  /**
   * Kept only so that unbind can remove the commit listener.
   */
  private View viewCommit;

  @UiThread
  public ApplyOrderServiceActivity_ViewBinding(final ApplyOrderServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onSure'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSure();
      }
    });
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mEdMoney = Utils.findRequiredViewAsType(source, R.id.feed_back_tv_type, "field 'mEdMoney'", EditText.class);
  }

  @Override
  public void unbind() {
    ApplyOrderServiceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommit = null;
    target.mTvReason = null;
    target.mEdMoney = null;

    // The listener captures the activity, so it is removed before the view reference is dropped.
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    super.unbind();
  }
}
