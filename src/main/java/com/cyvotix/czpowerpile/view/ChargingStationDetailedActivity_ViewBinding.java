/*
 * Generated binding that, after the base binding runs, looks up the activity's four BindView
 * fields in the given root view and sets them, then clears them again on unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ChargingStationDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChargingStationDetailedActivity target;

  @UiThread
  public ChargingStationDetailedActivity_ViewBinding(
      ChargingStationDetailedActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or has the wrong
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mydevice_rv_detailed, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar_detail, "field 'mToolBar'", Toolbar.class);
    target.mViewShadow = Utils.findRequiredView(source, R.id.item_view_shadow, "field 'mViewShadow'");
  }

  @Override
  public void unbind() {
    ChargingStationDetailedActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The subclass fields are cleared before the base binding clears its own.
    target.mRecyclerView = null;
    target.mAppBarLayout = null;
    target.mToolBar = null;
    target.mViewShadow = null;

    super.unbind();
  }
}
