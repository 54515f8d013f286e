/*
 * Binds the horizontal RecyclerView of a RechargeStatisticsActivity by id when constructed, and
 * clears that field on unbind. Construction fails with an exception if the id is missing or the
 * view is not a RecyclerView. unbind throws if called twice, and the base binding is set up first
 * and released last.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RechargeStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeStatisticsActivity target;

  @UiThread
  public RechargeStatisticsActivity_ViewBinding(RechargeStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RechargeStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
