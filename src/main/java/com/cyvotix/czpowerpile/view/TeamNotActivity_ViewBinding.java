/*
 * Looks up the three views TeamNotActivity binds by id and assigns them to its fields. The
 * required lookups throw if an id is absent or the view has another type. unbind clears the fields
 * once, then delegates to the base.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.ui.recyclerview.PullLoadMoreRecyclerView;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class TeamNotActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamNotActivity target;

    @UiThread
    public TeamNotActivity_ViewBinding(TeamNotActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRvTeam = Utils.findRequiredViewAsType(source, R.id.team_rv, "field 'mRvTeam'", PullLoadMoreRecyclerView.class);
        target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.search_edit_view, "field 'mEdSearch'", EditText.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.team_show_more_tv, "field 'mTvMore'", TextView.class);

    }

    @Override
    public void unbind() {

        TeamNotActivity target = this.target;

        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) {

            throw new IllegalStateException("Bindings already cleared.");

        } else {

            this.target = null;

        }

        // Cleared on the local copy, because this.target was set to null above.
        target.mRvTeam = null;
        target.mEdSearch = null;
        target.mTvMore = null;

        super.unbind();

    }

}
