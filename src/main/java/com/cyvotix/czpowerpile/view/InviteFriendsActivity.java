/*
 * Invite-friends screen that loads the user's info on start and lets the user share only after
 * that info has arrived. The presenter delivers the info through showUserInfoDetail, and that call
 * alone enables sharing. The presenter also receives the content root and bottom gravity to place
 * what it shows. Activity results are forwarded to ActivityResultHelper, and the presenter's
 * dialog is closed on every pause.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.InviteFriendsViewPresenter;
import com.cyvotix.czpowerpile.util.ActivityResultHelper;
import com.cyvotix.czpowerpile.view.base.BaseActivity;
import com.cyvotix.czpowerpile.view.contract.UserInfoDetailView;

/**
 * 我的 - 邀请好友
 */

public class InviteFriendsActivity extends BaseActivity<UserInfoDetailView, InviteFriendsViewPresenter> implements
        UserInfoDetailView {

    /**
     * Null until the presenter reports the user; shareClick checks it before sharing.
     */
    private UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friends;
    }

    @Override
    public void gotoNext() {

    }

    @Override
    public void initView() {
        setTitleCenterText("邀请好友");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        mPresenter.getUserInfo();
        mPresenter.setLocation(findViewById(android.R.id.content), Gravity.BOTTOM);
    }

    @Override
    public void onLeftImageClick(View v) {
        finishThis();
    }

    @OnClick(R.id.invite_share_tv_friend)
    void shareClick() {
        // This check covers both a query still in flight and one that failed, since both leave
        // userInfo null.
        if (userInfo == null) {
            showInfoToast("用户信息查询失败");
            return;
        }
        mPresenter.shareToPlatform();
    }

    @Override
    public final void showUserInfoDetail(UserInfoBean info) {
        this.userInfo = info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the helper bound to this activity, after the base handling has run.
        ActivityResultHelper.with(mActivity).handleResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closing on pause keeps the dialog from staying open once the user leaves the screen.
        mPresenter.closeDialog();
    }

}
