/*
 * Backs the team member detail screen: it loads team details through ChargeDataModel and the
 * user's info through UserModel, and owns a share dialog for the app link. Both loads show a
 * loading dialog that is closed on either outcome. Team errors show the raw message, while user
 * info errors go through PresenterHelper.handleErrCode. The share dialog is built once in the
 * constructor, then placed with setLocation and fired with shareToPlatform.
 */
package com.cyvotix.czpowerpile.presenter;

import android.app.Activity;
import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.ChargeDataModel;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.TeamDetailInfoBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.share.ShareDialog;
import com.cyvotix.czpowerpile.view.contract.MemberDetailView;

public class TeamDetailPresenter extends BasePresenter<MemberDetailView> {

    private ChargeDataModel mModel;
    private UserModel model;
    /**
     * Share dialog holding the title, summary and app link set in the constructor.
     */
    private ShareDialog mHanlder;

    public  TeamDetailPresenter(MemberDetailView view) {

        super(view);

        mModel = new ChargeDataModel();
        model = new UserModel();
        String url = AppConfig.openAppUrl;
        String title = mView.getActivityContext().getResources().getString(R.string.layout_share_team_detail_title);
        String summary = mView.getActivityContext().getResources().getString(R.string.layout_share_team_detail_summary);
        // The view is cast to Activity, so construction throws ClassCastException unless the view
        // is an Activity.
        mHanlder = new ShareDialog.Builder((Activity) mView)
                .setShareInfo(title,summary,url)
                .build();
    }

    public void queryTeamDetailInfo() {

        mView.showLoadingDialog();
        mModel.queryTeamDetailInfo(
                new PresenterCallback<TeamDetailInfoBean>(this) {
                    @Override
                    public void onSuccess(TeamDetailInfoBean teamDetailInfoBean) {
                        mView.closeLoadingDialog();
                        mView.showMemberTeam(teamDetailInfoBean);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.closeLoadingDialog();
                        mView.showErrorToast(message);
                    }
                });
    }

    public void getUserInfo() {

        mView.showLoadingDialog();
        model.getUserInfo( new PresenterCallback<UserInfoBean>(this) {
            @Override
            public void onSuccess(UserInfoBean memberInfoBean) {
                mView.closeLoadingDialog();
                mView.showMemberInfo(memberInfoBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode,message));
            }
        });
    }

    /**
     * Passes the anchor view and position straight to the share dialog.
     */
    public void setLocation(View view,int position ) {
        mHanlder.setLocation(view,position);
    }

    public  void shareToPlatform(){
        // Shares through the dialog's platformSharer with the title, summary and link set at
        // construction.
        mHanlder.platformSharer.share();
    }
}
