/*
 * Drives the user profile screen: loading the user's info, changing nickname and phone, uploading
 * an avatar, logging out and checking the account's verification status. Each of these makes one
 * UserModel request and answers either by calling UserProfileView directly or by sending numbered
 * messages through sendMessage, with codes 3/4 for the nickname and 5/6 for the phone.
 * uploadAvatar, logout and queryAccountStatus open the loading dialog first and close it in both
 * callbacks before updating the view. A successful avatar upload posts a reload event on the
 * default EventBus and then fetches the user info again.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.event.UserInfoEvents;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.UserProfileView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class PersonalInfoPresenter extends BasePresenter<UserProfileView> {

    private final UserModel mModel;

    public PersonalInfoPresenter(UserProfileView view) {
        super(view);
        mModel = new UserModel(view);
    }

    public void updateEmail(String email) {
        mView.showLoadingDialog();
        new PresenterCallback<String>(PersonalInfoPresenter.this) {


            @Override
            public void onSuccess(String email) {
                sendMessage(1,email);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(2, PresenterHelper.handleErrCode(errorCode, message));
            }
        };
    }

    public void updateNickname(final String nickname) {
        mView.showLoadingDialog();
        // Success sends code 3 with no payload and failure sends code 4 with the handled error
        // text; neither callback here closes the dialog opened above.
        mModel.requestModifyNickname(nickname, new PresenterCallback<String>(PersonalInfoPresenter.this) {
            @Override
            public void onSuccess(String output) {
                sendMessage(3,null);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(4, PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void updatePhone(final String phone) {
        mView.showLoadingDialog();
        // Same pattern as updateNickname, with codes 5 and 6.
        mModel.requestModifyPhone(phone, new PresenterCallback<String>(PersonalInfoPresenter.this){
            @Override
            public void onSuccess(String output) {
                sendMessage(5,null);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(6,PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void resendEmail(String email) {
        mView.showLoadingDialog();
        new PresenterCallback<String>(PersonalInfoPresenter.this) {


            @Override
            public void onSuccess(String email) {
                mView.closeLoadingDialog();
               mView.showSuccessToast(ResourceUtils.getString(R.string.you_xiang_ji_huo_yi_jing_fa_song));
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errorCode, message));
            }
        };
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // No loading dialog is opened here; success goes straight to showUserInfo while errors go
        // through the error-toast message code.
        mModel.getAccountInfo(new PresenterCallback<UserInfoBean>(PersonalInfoPresenter.this) {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                mView.showUserInfo(userInfoBean);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void uploadAvatar(File file) {
        mView.showLoadingDialog();
        mModel.uploadAvatar(file,new PresenterCallback<String>(PersonalInfoPresenter.this){
            @Override
            public void onSuccess(String data) {
                mView.closeLoadingDialog();
                // The event is posted before the refetch so other subscribers can reload too;
                // getUserInfo then re-reads the info for this screen.
                EventBus.getDefault().post(new UserInfoEvents.ReloadUserInfoEvent());
                getUserInfo();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });

    }

    public void logout() {
        mView.showLoadingDialog();
        mModel.logout(new PresenterCallback<Object>(PersonalInfoPresenter.this) {
            @Override
            public void onSuccess(Object data) {
                mView.closeLoadingDialog();
                // What follows logout is left to the view; nothing is cleared in this class.
                mView.onLoggedOut();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    /**
     * 查询用户认证状态
     */
    public void queryAccountStatus() {
        mView.showLoadingDialog();
        mModel.requestQueryAccountStatus(new PresenterCallback<Integer>(PersonalInfoPresenter.this) {
            @Override
            public void onSuccess(Integer object) {
                mView.closeLoadingDialog();
                // The status arrives as an Integer and is passed on unchanged; its values are not
                // interpreted here.
                mView.showAccountStatus(object);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }


}
