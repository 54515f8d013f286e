/*
 * Checks login input and signs the user in through the SDK user manager, saving the account to
 * LoginPrefs on success; it also looks up the status of a QQ account by its open id. doLogin
 * returns early with a toast on any bad input; otherwise it shows the loading dialog and calls
 * userLogin. Its results go out through sendMessage rather than through direct view calls.
 * checkQQStatus shows the loading dialog, closes it on either outcome, and passes the status
 * object or a mapped error message to the view.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.CheckQqStatusCallback;
import com.cyvotix.czpowerpile.api.UserLoginCallback;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.QQUserStatusView;

/**
 * 登陆业务的处理
 */

public class LoginPresenter extends BasePresenter<QQUserStatusView> {

    private static final String TAG = "LoginPresenter";

    private UserModel mModel;

    public LoginPresenter(QQUserStatusView iView) {
        super(iView);
        mModel = new UserModel(iView);
    }

    /**
     * 登录验证
     * @param username
     * @param password
     * @param isChechPasswordStatus
     */
    public void doLogin(final String username, final String password, final boolean isChechPasswordStatus, final int userLevel){

        // Checks run in this order: empty username, empty password, then username format; each
        // failure toasts and returns before any loading dialog or network call.
        if (TextUtils.isEmpty(username)) {
            mView.showErrorToast(ResourceUtils.getString(R.string.hao_ma_bu_neng_wei_kong));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_bu_neng_wei_kong));
            return;
        }

        // A userLevel of 1 means the username must be a valid phone number; any other level
        // requires a valid email address.
        if( userLevel == 1){
            if (!InputValidator.isValidPhone(username)) {
                mView.showInfoToast("请输入正确手机号");
                return;
            }
        }else{
            if (!InputValidator.isValidEmail(username)){
                mView.showInfoToast("请输入正确邮箱");
                return;
            }
        }
        mView.showLoadingDialog();
        // The country code is sent as "+86" whatever the username type.
        GarteVexNetSDK.getUserManager().userLogin(username, password, "+86", new UserLoginCallback(mModel, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // When the remember-password flag is false, an empty password is saved in its
                // place, while the username, the flag and userLevel are still stored.
                if (isChechPasswordStatus) {
                    LoginPrefs.saveLoginInfo(mView.getActivityContext(), username, password, isChechPasswordStatus, userLevel);
                } else {
                    LoginPrefs.saveLoginInfo(mView.getActivityContext(), username, "", isChechPasswordStatus, userLevel);
                }
                // Success is reported as message 4 with the localized success text, and errors as
                // the error-toast message carrying the mapped text.
                LoginPresenter.this.sendMessage(4, ResourceUtils.getString(R.string.deng_lu_cheng_gong));
            }

            @Override
            public void onError(int errCode, String message) {
                LoginPresenter.this.sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errCode, message));
            }
        }));
    }

    public void checkUserName(final String username, final String password, final boolean isChechPasswordStatus, final int userLeve){
        mView.showLoadingDialog();
        PresenterCallback presenterCallback = new PresenterCallback<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                // 手机号存在时,进行登录验证
                mView.closeLoadingDialog();
                // On success this runs doLogin with the same four arguments it received.
                LoginPresenter.this.doLogin(username, password, isChechPasswordStatus, userLeve);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                mView.showInfoToast(PresenterHelper.handleErrCode(errCode, message));
            }
        };
    }





    public void checkQQStatus(String qqOpenId){
        mView.showLoadingDialog();
        GarteVexNetSDK.getUserManager().checkQQStatus(qqOpenId, new CheckQqStatusCallback(mModel, new PresenterCallback<CheckQQUserStatusInfo>(this) {
            @Override
            public void onSuccess(CheckQQUserStatusInfo data) {
                mView.closeLoadingDialog();
                mView.showQQUserStatus(data);
            }

            @Override
            public void onError(int errCode, String message) {
                mView.closeLoadingDialog();
                mView.showInfoToast(PresenterHelper.handleErrCode(errCode, message));
            }
        }));
    }

}
