/*
 * Binds views for RankDetailAdapter.ViewHolder in the ButterKnife style. The constructor finds
 * four views in source by id and assigns them to the holder's fields, and the field names are
 * given as text for the error that findRequiredViewAsType raises when a view is missing or has the
 * wrong type. unbind clears the stored holder and nulls those same four fields.
 */
package com.cyvotix.czpowerpile.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;

public class RankDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankDetailAdapter.ViewHolder holder;

  @UiThread
  public RankDetailAdapter$ViewHolder_ViewBinding(RankDetailAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mItemRankIvTop = Utils.findRequiredViewAsType(source, R.id.item_rank_iv_top, "field 'mItemRankIvTop'", ImageView.class);
    holder.mItemRankTvTop = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_top, "field 'mItemRankTvTop'", TextView.class);
    holder.mItemRankTvUserPhone = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_user_phone, "field 'mItemRankTvUserPhone'", TextView.class);
    holder.mItemRankTvChargeNum = Utils.findRequiredViewAsType(source, R.id.item_rank_tv_charge_num, "field 'mItemRankTvChargeNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankDetailAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already cleared and throws, so bindings can be released
    // only once.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.mItemRankIvTop = null;
    holder.mItemRankTvTop = null;
    holder.mItemRankTvUserPhone = null;
    holder.mItemRankTvChargeNum = null;
  }
}
