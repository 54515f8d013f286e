/*
 * Binds the view with id car_manager_rv into the activity's mRv field after the base binding runs,
 * and clears that field on unbind before the base unbind. Because unbind nulls its stored target,
 * a second unbind call throws IllegalStateException instead of clearing again.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class CarManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CarManagerActivity target;

    @UiThread
    public CarManagerActivity_ViewBinding(CarManagerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.car_manager_rv, "field 'mRv'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        CarManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;

        super.unbind();
    }
}
