/*
 * Looks up the four views bound to the activity's fields, three NoScrollerListViews and one
 * TextView, after the base binding runs. unbind nulls each of them before the base unbind. Because
 * unbind nulls its stored target first, a second unbind call throws IllegalStateException instead
 * of clearing again.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.listview.NoScrollerListView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class ChargeNormActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChargeNormActivity target;

    @UiThread
    public ChargeNormActivity_ViewBinding(ChargeNormActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mListViewCharge = Utils.findRequiredViewAsType(source, R.id.lock_detailed_charge_fee, "field 'mListViewCharge'", NoScrollerListView.class);
        target.mListViewPark = Utils.findRequiredViewAsType(source, R.id.lock_detailed_park_fee, "field 'mListViewPark'", NoScrollerListView.class);
        target.mListViewService = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mListViewService'", NoScrollerListView.class);
        target.mTvParkNote = Utils.findRequiredViewAsType(source, R.id.tv_park_note, "field 'mTvParkNote'", TextView.class);
    }

    @Override
    public void unbind() {
        ChargeNormActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListViewCharge = null;
        target.mListViewPark = null;
        target.mListViewService = null;
        target.mTvParkNote = null;

        super.unbind();
    }
}
