/*
 * Binds TeamDetailActivity's member RecyclerView by id and routes clicks on the floating button to
 * onFabClick through a DebouncingOnClickListener. unbind undoes both once, then calls the base
 * unbind.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class TeamDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamDetailActivity target;

    /**
     * Kept so unbind can detach the click listener after target is cleared.
     */
    private View fabView;

    @UiThread
    public TeamDetailActivity_ViewBinding(TeamDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_member_detailed, "field 'mRvData'", RecyclerView.class);

        View view = Utils.findRequiredView(source, R.id.team_flb, "method 'onFabClick'");

        fabView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View view) {

                target.onFabClick();

            }

        });
    }

    @Override
    public void unbind() {

        TeamDetailActivity target = this.target;

        // A second unbind finds target already null and throws.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        } else {

            this.target = null;

        }

        // Fields are cleared on the local copy of target, because this.target is already null at
        // this point.
        target.mRvData = null;

        fabView.setOnClickListener(null);

        fabView = null;

        super.unbind();

    }

}
