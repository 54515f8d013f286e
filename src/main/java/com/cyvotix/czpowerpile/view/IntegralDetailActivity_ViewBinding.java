/*
 * Butter Knife binding that looks up the three points-screen views in the inflated layout and
 * assigns them to the activity's fields, then clears them again on unbind. The base binding is
 * built first and unbound last.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * 积分
 */

public class IntegralDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private IntegralDetailActivity activity;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        activity.mTvTotal = Utils.findRequiredViewAsType(view, R.id.integral_tv_total, "field 'mTvTotal'",
                TextView.class);
        activity.mTvCount = Utils.findRequiredViewAsType(view, R.id.integral_tv_count, "field 'mTvCount'",
                TextView.class);
        activity.mRv = Utils.findRequiredViewAsType(view, R.id.integral_rv, "field 'mRv'",
                PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralDetailActivity target = this.activity;
        // The activity reference doubles as the bound flag: a second unbind finds it null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTvTotal = null;
        target.mTvCount = null;
        target.mRv = null;
        super.unbind();
    }
}
