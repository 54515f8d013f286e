/*
 * Wires ChargingActivity's fields to views in its layout and sends taps on the stop-charge view to
 * its onStopChargeViewClick handler. unbind undoes all of this. The constructor first runs the
 * base binding, then fills each field by resource id, keeping the activity and the clickable view.
 * unbind later nulls every field, detaches the listener and finishes with the base unbind. The
 * constructor runs once before unbind, and unbind may run only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.progress.ArcProgressBar;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * <p>
 * 构建Activity View的
 */
public class ChargingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Bound activity, set to null once unbind has run, which is how a second unbind is detected.
     */
    private ChargingActivity target;

    /**
     * The stop-charge view, kept only so unbind can remove its click listener.
     */
    private View target2;

    @UiThread
    public ChargingActivity_ViewBinding(final ChargingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup throws if the id is missing from source or the view is of another type, and
        // the quoted text names the field in that error.
        target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", ConstraintLayout.class);
        target.mArcProgressBar = Utils.findRequiredViewAsType(source, R.id.charge_tv_arc_progress, "field 'mArcProgressBar'", ArcProgressBar.class);
        target.mTvTitleValue = Utils.findRequiredViewAsType(source, R.id.charging_value, "field 'mTvTitleValue'", TextView.class);
        target.mTvChargeMoney = Utils.findRequiredViewAsType(source, R.id.charge_money, "field 'mTvChargeMoney'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.charge_time, "field 'mTvTime'", TextView.class);
        target.mTvVoltage = Utils.findRequiredViewAsType(source, R.id.charge_voltage, "field 'mTvVoltage'", TextView.class);
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.charge_current, "field 'mTvCurrent'", TextView.class);
        target.mTvLastTime = Utils.findRequiredViewAsType(source, R.id.charge_last_time, "field 'mTvLastTime'", TextView.class);
        target.mTvTemp = Utils.findRequiredViewAsType(source, R.id.charge_temp, "field 'mTvTemp'", TextView.class);
        target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.textView, "field 'mTvPercent'", TextView.class);
        target.mTvPileNum = Utils.findRequiredViewAsType(source, R.id.charging_tv_pile_gun_num, "field 'mTvPileNum'", TextView.class);
        target.mRlTop = Utils.findRequiredViewAsType(source, R.id.charging_rl_top, "field 'mRlTop'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.detailed_tv_stop_charge, "method 'onStopChargeViewClick'");
        target2 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // settled, so a double tap does not request the stop twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View p0) {
                target.onStopChargeViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChargingActivity target = this.target;
        // A second unbind fails here instead of nulling fields on an activity that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopLayout = null;
        target.mArcProgressBar = null;
        target.mTvTitleValue = null;
        target.mTvChargeMoney = null;
        target.mTvTime = null;
        target.mTvVoltage = null;
        target.mTvCurrent = null;
        target.mTvLastTime = null;
        target.mTvTemp = null;
        target.mTvPercent = null;
        target.mTvPileNum = null;
        target.mRlTop = null;
        // Detaching the listener drops the anonymous class's captured reference to the activity,
        // so the view no longer keeps it reachable.
        target2.setOnClickListener(null);
        target2 = null;
        // Base bindings are cleared last, after this class's own fields.
        super.unbind();
    }
}
