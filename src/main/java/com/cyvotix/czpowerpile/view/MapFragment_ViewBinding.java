/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and later clears
 * them. The constructor runs the base binding first, then looks up each field's view; a missing id
 * or a view of another type fails with an error that names the field. unbind drops its target
 * reference before nulling the fields, so a second call throws IllegalStateException. It then
 * nulls every field set here and runs the base unbind last.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseFragment_ViewBinding;

public class MapFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only from construction until unbind; null means the bindings are already cleared.
   */
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    super(target, source);
    this.target = target;

    // mMapIvLeft is looked up as a TextView, which matches its declared field type in the
    // fragment.
    target.mMapIvLeft = Utils.findRequiredViewAsType(source, R.id.map_bar_iv_left, "field 'mMapIvLeft'", TextView.class);
    target.mMapTvLeft = Utils.findRequiredViewAsType(source, R.id.map_bar_tv_left, "field 'mMapTvLeft'", TextView.class);
    target.mIvNavigation = Utils.findRequiredViewAsType(source, R.id.iv_navi, "field 'mIvNavigation'", ImageView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.item_tv_local_total_num, "field 'mTvTotal'", TextView.class);
    target.mTvSurplusNum = Utils.findRequiredViewAsType(source, R.id.item_tv_local_surplus_num, "field 'mTvSurplusNum'", TextView.class);
    target.mTvSurplus = Utils.findRequiredViewAsType(source, R.id.item_tv_local_surplus, "field 'mTvSurplus'", TextView.class);
    target.mTvPilePrice = Utils.findRequiredViewAsType(source, R.id.item_tv_charge_price, "field 'mTvPilePrice'", TextView.class);
    target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.item_tv_service_price, "field 'mTvServicePrice'", TextView.class);
    target.mTvParkPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_park_price, "field 'mTvParkPrice'", TextView.class);
    target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.station_name, "field 'mTvStationName'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_km, "field 'mTvDistance'", TextView.class);
    target.mLlChargeStationPopop = Utils.findRequiredViewAsType(source, R.id.ll_chargestation_detail, "field 'mLlChargeStationPopop'", LinearLayout.class);
    target.mMapLayout = Utils.findRequiredViewAsType(source, R.id.fl_bmapView, "field 'mMapLayout'", FrameLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.map_fl_top, "field 'mRlTop'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapIvLeft = null;
    target.mMapTvLeft = null;
    target.mIvNavigation = null;
    target.mTvTotal = null;
    target.mTvSurplusNum = null;
    target.mTvSurplus = null;
    target.mTvPilePrice = null;
    target.mTvServicePrice = null;
    target.mTvParkPrice = null;
    target.mTvStationName = null;
    target.mTvDistance = null;
    target.mLlChargeStationPopop = null;
    target.mMapLayout = null;
    target.mRlTop = null;

    // The base class's fields are cleared after this class's own fields.
    super.unbind();
  }
}
