/*
 * Butter Knife binding that wires the share view's click to shareClick and removes the listener on
 * unbind. This screen binds no fields, so the binding keeps the view itself in order to clear it
 * later.
 */
package com.cyvotix.czpowerpile.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.view.base.BaseActivity_ViewBinding;

/**
 * 我的 - 分享好友
 */

public class InviteFriendsActivity_ViewBinding extends BaseActivity_ViewBinding {

    private InviteFriendsActivity activity;
    private View shareView;

    @UiThread
    public InviteFriendsActivity_ViewBinding(InviteFriendsActivity activity, View view) {
        super(activity, view);
        this.activity = activity;
        View v = Utils.findRequiredView(view, R.id.invite_share_tv_friend, "method 'shareClick'");
        shareView = v;
        // DebouncingOnClickListener drops a click that follows another too closely, so a quick
        // double tap starts only one share.
        v.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                activity.shareClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A null activity means unbind already ran, so a second call throws instead of touching a
        // released view.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        shareView.setOnClickListener(null);
        shareView = null;
        super.unbind();
    }
}
