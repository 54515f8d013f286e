/*
 * Binds WithDrawBalanceRecordActivity's mRv field to the PullLoadMoreRecyclerView with id
 * draw_report_rv, failing at construction if that view is missing or of another type. unbind sets
 * the field back to null and drops the activity reference before running the base class unbind. It
 * throws if the bindings were already cleared.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class WithDrawBalanceRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithDrawBalanceRecordActivity activity;

  @UiThread public WithDrawBalanceRecordActivity_ViewBinding(WithDrawBalanceRecordActivity activity,
      View source) {
    super(activity, source);
    this.activity = activity;
    activity.mRv = Utils.findRequiredViewAsType(source, R.id.draw_report_rv, "field 'mRv'", PullLoadMoreRecyclerView.class);
  }

  @Override public void unbind() {
    WithDrawBalanceRecordActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mRv = null;
    super.unbind();
  }
}
