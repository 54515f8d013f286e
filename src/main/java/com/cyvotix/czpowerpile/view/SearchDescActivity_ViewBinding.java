/*
 * ButterKnife binding for SearchDescActivity. It fills the city label, search box and result list
 * fields, and hooks both the city label and the search icon to gotoNextCity through debounced
 * click listeners. The two clickable views are kept so that unbind can remove their listeners;
 * unbind also nulls the fields and throws if it is called a second time.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class SearchDescActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchDescActivity target;

    private View searchIconView;
    private View cityView;

    @UiThread
    public SearchDescActivity_ViewBinding(final SearchDescActivity target, View source) {
        super(target, source);

        this.target = target;

        // One lookup serves both the mTvCity field and the click handler, and the quoted text
        // names both in any failure message.
        View cityTextView = Utils.findRequiredView(source, R.id.search_tv_city, "field 'mTvCity' and method 'gotoNextCity'");
        target.mTvCity = Utils.castView(cityTextView, R.id.search_tv_city, "field 'mTvCity'", TextView.class);
        cityView = cityTextView;
        // DebouncingOnClickListener drops rapid repeat taps, which helps keep a quick double tap
        // from starting the city picker twice.
        cityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNextCity(p0);
            }
        });

        target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.search_et_search, "field 'mEtDesc'", EditText.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.search_rv_data, "field 'mRv'", PullLoadMoreRecyclerView.class);

        // The search icon has no field; it is bound only as a second click source for
        // gotoNextCity.
        View searchIconClick = Utils.findRequiredView(source, R.id.search_iv, "method 'gotoNextCity'");
        searchIconView = searchIconClick;
        searchIconClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoNextCity(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            SearchDescActivity target = this.target;
            this.target = null;

            target.mTvCity = null;
            target.mEtDesc = null;
            target.mRv = null;
            // The listeners are removed so the views stop referring to the unbound activity.
            this.cityView.setOnClickListener(null);
            this.cityView = null;
            this.searchIconView.setOnClickListener(null);
            this.searchIconView = null;

            super.unbind();
        }
    }
}
