/*
 * Binds MemberCenterActivity's views after the base class binding. Each annotated field is looked
 * up by id in the source view. The point-details view is also given a debouncing click listener
 * that calls gotoIntegralDetal. unbind reverses this: it nulls the fields, detaches the listener,
 * and then lets the base class unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class MemberCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberCenterActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View pointDetailsView;

  @UiThread
  public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required lookups fail at bind time if a view id is missing from the layout or has the
    // wrong type, rather than leaving a null field.
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl_integral_bg, "field 'mCl'", ConstraintLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.member_center_rv_card, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.member_center_iv_head, "field 'mIvAvatar'", ImageView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.member_center_tv_level_name, "field 'mTvLevelName'", TextView.class);
    target.mTvRebate = Utils.findRequiredViewAsType(source, R.id.member_center_tv_user_rebate, "field 'mTvRebate'", TextView.class);
    target.mSbUser = Utils.findRequiredViewAsType(source, R.id.member_center_sb_user_progress, "field 'mSbUser'", SeekBar.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.member_center_tv_point_explain, "field 'mTvExplain'", TextView.class);
    // The view is fetched untyped first, because it serves both as a field and as a click target.
    // It is cast separately for the field.
    view = Utils.findRequiredView(source, R.id.member_center_tv_point_details, "field 'mTvDetails' and method 'gotoIntegralDetal'");
    target.mTvDetails = Utils.castView(view, R.id.member_center_tv_point_details, "field 'mTvDetails'", TextView.class);
    pointDetailsView = view;
    // Passes clicks through ButterKnife's debouncing listener, which drops rapid repeated clicks
    // before calling gotoIntegralDetal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoIntegralDetal();
      }
    });
    target.mTvPointCur = Utils.findRequiredViewAsType(source, R.id.member_center_tv_point_cur, "field 'mTvPointCur'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCenterActivity target = this.target;
    // A second unbind throws. Clearing target first makes the instance usable for only one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCl = null;
    target.mRecyclerView = null;
    target.mIvAvatar = null;
    target.mTvLevelName = null;
    target.mTvRebate = null;
    target.mSbUser = null;
    target.mTvExplain = null;
    target.mTvDetails = null;
    target.mTvPointCur = null;

    // Detaching the listener drops its reference to the activity before the view reference itself
    // is released.
    pointDetailsView.setOnClickListener(null);
    pointDetailsView = null;

    super.unbind();
  }
}
