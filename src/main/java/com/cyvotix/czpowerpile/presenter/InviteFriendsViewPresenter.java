/*
 * Loads the signed-in user's account details for display and prepares a share popup for inviting
 * friends. The constructor builds one ShareDialog holding an invite link, made from the configured
 * invite prefix and the current SDK user's id, plus a localized title and summary. setLocation,
 * shareToPlatform and closeDialog all act on that same dialog. getUserInfo wraps the UserModel
 * account request in the view's loading dialog and sends either the result or a mapped error
 * message back to the view.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;
import android.view.View;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.share.ShareDialog;
import com.cyvotix.czpowerpile.view.contract.UserInfoDetailView;

public class InviteFriendsViewPresenter extends BasePresenter<UserInfoDetailView> {
    private UserModel mModel;
    private ShareDialog mHanlder;

    public InviteFriendsViewPresenter(UserInfoDetailView iView) {
        super(iView);
        mModel = new UserModel(iView);
        // 分享相关的信息
        String shareUrl = AppConfig.inviteUrl + GarteVexNetSDK.getUser().userId;
        String sharePicUrl = AppConfig.inviteShareUrl;
        GarteVexNetSDK.getUser();
        String title = mView.getActivityContext().getResources().getString(R.string.layout_share_invite_friends_title);
        String summary = mView.getActivityContext().getResources().getString(R.string.layout_share_invite_friends_summary);
        // The view is cast to Activity, so the view implementation must be an Activity or this
        // line throws ClassCastException.
        mHanlder = new ShareDialog
                .Builder((Activity) mView)
                .setShareContent(title, summary, shareUrl)
                .build();
    }

    /**
     * 获取账户信息
     */
    public void getUserInfo(){
        mView.showLoadingDialog();
        mModel.getAccountInfo(new PresenterCallback<UserInfoBean>(this) {

            @Override
            public void onSuccess(UserInfoBean data) {
                mView.closeLoadingDialog();
                mView.showUserInfoDetail(data);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errCode, message));
            }
        });
    }

    public void setLocation(View view, int gravity){
        mHanlder.showAtLocation(view, gravity);

    }

    public void shareToPlatform(){
        mHanlder.sharePopup.share();
    }

    public void closeDialog(){
        mHanlder.sharePopup.dismiss();
    }
}
