/*
 * ButterKnife binding for SearchCityActivity. The constructor fills its three view fields from the
 * inflated layout, and unbind sets them back to null; unbind may run only once.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class SearchCityActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchCityActivity target;

    @UiThread
    public SearchCityActivity_ViewBinding(SearchCityActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field if the id is missing
        // or the view has another type.
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_curr_location, "field 'mTvLocation'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.city_et_search, "field 'mEtSearch'", EditText.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.city_rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            SearchCityActivity target = this.target;
            // Clearing target first means a second unbind call hits the check above and throws.
            this.target = null;
            target.mTvLocation = null;
            target.mEtSearch = null;
            target.mRv = null;
            super.unbind();
        }
    }
}
