/*
 * Butter Knife binding for the invoice-history screen. It looks up the single pull-to-load list by
 * id, assigns it to mRecyclerView, and sets it back to null on unbind. A missing view makes the
 * lookup throw an exception naming the field.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * 我的 - 开票历史
 */

public class InvoiceHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InvoiceHistoryActivity activity;

    @UiThread
    public InvoiceHistoryActivity_ViewBinding(InvoiceHistoryActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.pullloadmorerecyclerview,
                "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
    }

    @Override
    public void unbind() {
        InvoiceHistoryActivity target = this.activity;
        // The activity reference marks whether the binding is live; a repeated unbind throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.mRecyclerView = null;
        super.unbind();
    }
}
