/*
 * ButterKnife binding for SearchSiteActivity. It fills the result list, input box and clear-icon
 * fields, and routes clicks on the clear icon, the search text and the back button to
 * onSearchClick through debounced listeners. Each clickable view is kept in a field so that unbind
 * can detach its listener; unbind then nulls the activity's fields and throws if the binding was
 * already cleared.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class SearchSiteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SearchSiteActivity target;
    private View cancelView;
    private View conditionView;
    private View backView;

    @UiThread
    public SearchSiteActivity_ViewBinding(final SearchSiteActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_search_result, "field 'mRecyclerView'", PullLoadMoreRecyclerView.class);
        target.mEdCondition = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'mEdCondition'", EditText.class);

        // The clear icon is looked up once and used both as the mIvCancel field and as a click
        // source.
        View remindClick = Utils.findRequiredView(source, R.id.search_iv_password, "field 'mIvCancel' and method 'onSearchClick'");
        target.mIvCancel = Utils.castView(remindClick, R.id.search_iv_password, "field 'mIvCancel'", ImageView.class);
        cancelView = remindClick;
        // All three listeners call the same onSearchClick, which tells them apart by view id.
        remindClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });

        // The search text and the back button are click sources only and get no field in the
        // activity.
        View conditionClick = Utils.findRequiredView(source, R.id.search_tv_condition, "method 'onSearchClick'");
        this.conditionView = conditionClick;
        conditionClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
        View backClick = Utils.findRequiredView(source, R.id.back, "method 'onSearchClick'");
        this.backView = backClick;
        backClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            SearchSiteActivity target = this.target;
            // Clearing target first makes a repeated unbind reach the exception above.
            this.target = null;

            target.mRecyclerView = null;
            target.mEdCondition = null;
            target.mIvCancel = null;
            // Detaching the listeners stops these views from calling into the unbound activity.
            cancelView.setOnClickListener(null);
            cancelView = null;
            conditionView.setOnClickListener(null);
            conditionView = null;
            backView.setOnClickListener(null);
            backView = null;

            super.unbind();
        }
    }
}
