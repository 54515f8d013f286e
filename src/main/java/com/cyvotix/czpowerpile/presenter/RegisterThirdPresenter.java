/*
 * Drives the login screen's sign-in requests through one shared UserModel and reports back to the
 * UserLoginView. It covers QQ and WeChat logins, phone-and-password login and SMS code requests.
 * Every request first shows the loading dialog, and both callback branches close it, so the dialog
 * does not stay open after a reply. Every failure becomes toast text through
 * PresenterHelper.handleErrCode, built from the error code and message.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.UserLoginView;

public class RegisterThirdPresenter extends BasePresenter<UserLoginView> {
    /**
     * Created once in the constructor and reused for every request of this presenter.
     */
    private UserModel model;
    public RegisterThirdPresenter(UserLoginView view) {
        super(view);
        model = new UserModel();
    }

    /**
     * Sends the QQ account data to the model. On success the returned QQUserInfo is not passed on;
     * the view is only told through onQqLoginResult that the QQ login finished.
     */
    public void qqLogin(String acctoken, String opendid, String sex, String nickname, String headImageUrl, String Birthday) {

        mView.showLoadingDialog();
        model.qqLogin(acctoken, opendid, sex, nickname, headImageUrl, Birthday,
                new PresenterCallback<QQUserInfo>(this) {
                    @Override
                    public void onSuccess(QQUserInfo qqUserInfo) {
                        mView.closeLoadingDialog();
                        mView.onQqLoginResult();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.closeLoadingDialog();
                        mView.showInfoToast(PresenterHelper.handleErrCode(errorCode,message));
                    }
                });
    }

    /**
     * Unlike the QQ path, a successful WeChat login hands the returned WxUserInfo to the view
     * through showWxUser.
     */
    public void wxLogin( String nick_name, String open_id, String sexMan, String provinceName, String city, String headimgurl) {

        mView.showLoadingDialog();
        model.wxLogin(nick_name, open_id, sexMan, provinceName, city, headimgurl,
               new PresenterCallback<WxUserInfo>(this) {
                    @Override
                    public void onSuccess(WxUserInfo wxUserInfo) {

                        mView.closeLoadingDialog();
                        mView.showWxUser(wxUserInfo);


                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        mView.closeLoadingDialog();
                        mView.showInfoToast(PresenterHelper.handleErrCode(errorCode,message));
                    }
                });
    }

    /**
     * Requests an SMS code for the number. Success only closes the loading dialog, and only a
     * failure shows a toast.
     */
    public void getSms(String mobile) {
        mView.showLoadingDialog();
        model.getSms(mobile, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String s) {
                mView.closeLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showInfoToast(PresenterHelper.handleErrCode(errorCode,message));
            }
        });

    }

    public void phoneLogin(String mobile, String password) {

        mView.showLoadingDialog();
        // On success the returned PhoneUserInfo is handed to showPhoneUser as received.
        model.loginByPhone(mobile, password, "", new PresenterCallback<PhoneUserInfo>(this) {
            @Override
            public void onSuccess(PhoneUserInfo phoneUserInfo) {
                mView.closeLoadingDialog();
                mView.showPhoneUser(phoneUserInfo);
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.closeLoadingDialog();
                mView.showInfoToast(PresenterHelper.handleErrCode(errorCode,message));
            }
        });

    }
}
