/*
 * Binds ChargingPileDetailedActivity's fields to views in its layout. Taps on the open-lock and
 * order views go to the activity's single onViewClick handler, which tells them apart by id. The
 * constructor runs the base binding, fills each field, and keeps the activity plus both clickable
 * views. unbind nulls the fields, detaches both listeners and then calls the base unbind. unbind
 * may run only once per binding.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.listview.NoScrollerListView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * <p>
 * 构建Activity View的
 */
public class ChargingPileDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null after unbind and used to reject a second unbind.
     */
    private ChargingPileDetailedActivity target;

    /**
     * Open-lock view, also stored in mTvOpenLock, kept so unbind can detach its listener.
     */
    private View target2;
    /**
     * Order view, which has a listener but no field of its own.
     */
    private View target3;

    @UiThread
    public ChargingPileDetailedActivity_ViewBinding(final ChargingPileDetailedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mListViewCharge = Utils.findRequiredViewAsType(source, R.id.lock_detailed_charge_fee, "field 'mListViewCharge'", NoScrollerListView.class);
        target.mListViewPark = Utils.findRequiredViewAsType(source, R.id.lock_detailed_park_fee, "field 'mListViewPark'", NoScrollerListView.class);
        target.mListViewService = Utils.findRequiredViewAsType(source, R.id.lock_detailed_service, "field 'mListViewService'", NoScrollerListView.class);
        target.mTvChargingPileSn = Utils.findRequiredViewAsType(source, R.id.detailed_tv_charging_pile_sn, "field 'mTvChargingPileSn'", TextView.class);
        target.mTvPileName = Utils.findRequiredViewAsType(source, R.id.detailed_tv_pile_name, "field 'mTvPileName'", TextView.class);
        target.mTvStationName = Utils.findRequiredViewAsType(source, R.id.detailed_tv_station_name, "field 'mTvStationName'", TextView.class);
        target.mTvChargePrice = Utils.findRequiredViewAsType(source, R.id.item_tv_charge_price, "field 'mTvChargePrice'", TextView.class);
        target.mTvParkPrice = Utils.findRequiredViewAsType(source, R.id.item_tv_park_price, "field 'mTvParkPrice'", TextView.class);
        target.mTvFast = Utils.findRequiredViewAsType(source, R.id.item_tv_gun_type, "field 'mTvFast'", TextView.class);
        // One lookup serves both the field and the click handler, and castView then checks the
        // type, so a view of another class fails with the field named in the message.
        view = Utils.findRequiredView(source, R.id.detailed_tv_open_lock, "field 'mTvOpenLock' and method 'onViewClick'");
        target.mTvOpenLock = Utils.castView(view, R.id.detailed_tv_open_lock, "field 'mTvOpenLock'", TextView.class);
        target2 = view;
        // Debouncing drops a quick repeat tap, so a double press runs onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTvLockHint = Utils.findRequiredViewAsType(source, R.id.detailed_tv_open_lock_hint, "field 'mTvLockHint'", TextView.class);
        target.mTvParkNote = Utils.findRequiredViewAsType(source, R.id.tv_park_note, "field 'mTvParkNote'", TextView.class);
        target.mTvChargingGunSn = Utils.findRequiredViewAsType(source, R.id.detailed_tv_gun_sn, "field 'mTvChargingGunSn'", TextView.class);
        target.mTvServicePrice = Utils.findRequiredViewAsType(source, R.id.item_tv_service_price, "field 'mTvServicePrice'", TextView.class);
        // This view is needed only for its click, so no cast is made.
        view = Utils.findRequiredView(source, R.id.detailed_tv_order, "method 'onViewClick'");
        target3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChargingPileDetailedActivity target = this.target;
        // A second unbind throws here instead of clearing an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mListViewCharge = null;
        target.mListViewPark = null;
        target.mListViewService = null;
        target.mTvChargingPileSn = null;
        target.mTvPileName = null;
        target.mTvStationName = null;
        target.mTvChargePrice = null;
        target.mTvParkPrice = null;
        target.mTvFast = null;
        target.mTvOpenLock = null;
        target.mTvLockHint = null;
        target.mTvParkNote = null;
        target.mTvChargingGunSn = null;
        target.mTvServicePrice = null;
        // Removing both listeners drops their captured references to the activity.
        target2.setOnClickListener(null);
        target2 = null;
        target3.setOnClickListener(null);
        target3 = null;
        super.unbind();
    }
}
