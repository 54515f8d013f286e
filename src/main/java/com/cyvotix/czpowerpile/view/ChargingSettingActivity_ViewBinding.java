/*
 * Binds ChargingSettingActivity's single list field to its view after the base binding runs. On
 * unbind it nulls that field before clearing the base bindings.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * <p>
 * 构建Activity View的
 */
public class ChargingSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChargingSettingActivity target;

    @UiThread
    public ChargingSettingActivity_ViewBinding(final ChargingSettingActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.charge_rv, "field 'mRv'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        ChargingSettingActivity target = this.target;
        // A second unbind throws here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRv = null;
        super.unbind();
    }
}
