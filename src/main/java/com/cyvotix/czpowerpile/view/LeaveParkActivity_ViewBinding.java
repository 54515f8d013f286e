/*
 * Butter Knife binding that finds the time and amount text views by id and assigns them to the
 * activity. On unbind it marks itself cleared and nulls both views. Unbinding twice throws
 * IllegalStateException, and a missing view makes construction throw a message naming the field.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * 充电 - 请驶离停车位
 */

public class LeaveParkActivity_ViewBinding extends BaseActivity_ViewBinding {

    private LeaveParkActivity activity;

    @UiThread
    public LeaveParkActivity_ViewBinding(LeaveParkActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.mTvTime = Utils.findRequiredViewAsType(view, R.id.leave_tv_park_time, "field 'mTvTime'",
                TextView.class);
        activity.mTvPay = Utils.findRequiredViewAsType(view, R.id.leave_tv_park_pay_money, "field 'mTvPay'",
                TextView.class);
    }

    @Override
    public void unbind() {
        LeaveParkActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mTvTime = null;
        target.mTvPay = null;
        super.unbind();
    }
}
