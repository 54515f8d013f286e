/*
 * Looks up the rv_hor RecyclerView and stores it in ChargeStatisticsActivity.mRecyclerView after
 * the base binding runs. unbind clears that field and then calls the base unbind, and a second
 * call throws.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ChargeStatisticsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargeStatisticsActivity target;

  @UiThread
  public ChargeStatisticsActivity_ViewBinding(ChargeStatisticsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hor, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChargeStatisticsActivity target = this.target;
    // Nulling target first is what makes a repeated unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
