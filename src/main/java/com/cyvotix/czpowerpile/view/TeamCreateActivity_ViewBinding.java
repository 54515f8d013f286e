/*
 * Binds TeamCreateActivity's six @BindView fields from source and sends clicks on the invite view
 * to inviteFriend through a debouncing listener. unbind clears those fields and the listener. The
 * constructor throws if any required id is missing or has the wrong view type.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

public class TeamCreateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamCreateActivity target;

  private View inviteView;

  @UiThread
  public TeamCreateActivity_ViewBinding(final TeamCreateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'mEtTeamName'", EditText.class);
    target.mEtTeamPwd = Utils.findRequiredViewAsType(source, R.id.tv_team_pwd, "field 'mEtTeamPwd'", EditText.class);
    // The invite view is looked up once and serves both as the mTvInvite field, cast to TextView,
    // and as the click target. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_invite_friend, "field 'mTvInvite' and method 'inviteFriend'");
    target.mTvInvite = Utils.castView(view, R.id.tv_invite_friend, "field 'mTvInvite'", TextView.class);
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.inviteFriend();
      }
    });
    target.mTvLimitMb = Utils.findRequiredViewAsType(source, R.id.tv_team_limit_mb, "field 'mTvLimitMb'", TextView.class);
    target.mTvLimitSt = Utils.findRequiredViewAsType(source, R.id.tv_team_limit_stations, "field 'mTvLimitSt'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_activity_rule, "field 'mTvRule'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reference so its fields can still be cleared after
    // this.target is nulled. A second unbind throws.
    TeamCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTeamName = null;
    target.mEtTeamPwd = null;
    target.mTvInvite = null;
    target.mTvLimitMb = null;
    target.mTvLimitSt = null;
    target.mTvRule = null;

    // The listener captures target, so removing it stops the invite view from keeping the activity
    // reachable.
    inviteView.setOnClickListener(null);
    inviteView = null;

    super.unbind();
  }
}
