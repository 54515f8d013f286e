/*
 * Wires a RankDetailActivity to its layout. Six display views are looked up by id, checked for
 * type and stored in the activity's fields. The back image gets a click listener that calls
 * onBackClick. A lookup fails at once, with an exception naming the field, if an id is absent or
 * the view has another type. unbind clears the fields and the listener exactly once, then lets the
 * base binding release its own views.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class RankDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankDetailActivity target;

  /**
   * The back image has no activity field, so this reference is the only way unbind can remove its
   * listener.
   */
  private View backView;

  @UiThread
  public RankDetailActivity_ViewBinding(final RankDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRankIvAvatar = Utils.findRequiredViewAsType(source, R.id.rank_iv_avatar, "field 'mRankIvAvatar'", ImageView.class);
    target.mRankTvLastWeekTop = Utils.findRequiredViewAsType(source, R.id.rank_tv_last_week_top, "field 'mRankTvLastWeekTop'", TextView.class);
    target.mRankTvDate = Utils.findRequiredViewAsType(source, R.id.rank_tv_date, "field 'mRankTvDate'", TextView.class);
    target.mRankTvLastWeekChargeNum = Utils.findRequiredViewAsType(source, R.id.rank_tv_last_week_charge_num, "field 'mRankTvLastWeekChargeNum'", TextView.class);
    target.mRankTvChargeValue = Utils.findRequiredViewAsType(source, R.id.rank_tv_charge_value, "field 'mRankTvChargeValue'", TextView.class);
    target.mRankRvData = Utils.findRequiredViewAsType(source, R.id.rank_rv_data, "field 'mRankRvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rank_iv_back, "method 'onBackClick'");
    backView = view;
    // The debounced listener ignores further clicks until the main thread has run once after the
    // first. A quick double tap therefore calls onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    RankDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRankIvAvatar = null;
    target.mRankTvLastWeekTop = null;
    target.mRankTvDate = null;
    target.mRankTvLastWeekChargeNum = null;
    target.mRankTvChargeValue = null;
    target.mRankRvData = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
