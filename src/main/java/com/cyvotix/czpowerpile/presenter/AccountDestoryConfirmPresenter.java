/*
 * Runs the account closing confirmation. getSMSCode sends a verification code to a phone number,
 * then destoryAccout submits that code through closeAccount. Both methods show a loading dialog
 * first and close it on every callback path. Errors go through showErrorCodeToast. The view is
 * told of success with showLoading after the code is sent and with hideLoading after a true
 * closing result.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api.UserModel.DestroySmsCodeCallback;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.view.contract.LoadingView;

public class AccountDestoryConfirmPresenter extends BasePresenter<LoadingView> {

    private UserModel mModel = new UserModel();

    public AccountDestoryConfirmPresenter(LoadingView baseView) {
        super(baseView);
    }

    public void getSMSCode(String phone) {

        // 获取验证码，注销的类型是4
        mView.showLoadingDialog();
        PresenterCallback<String> callback = new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                mView.closeLoadingDialog();
                mView.showLoading();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                showErrorCodeToast(errorCode, errorMessage);
            }
        };
        // The country code is fixed to +86, and DestroySmsCodeCallback wraps mModel together with
        // the presenter callback.
        GarteVexNetSDK.getUserManager().querySms(phone, "4", "+86", new DestroySmsCodeCallback(mModel, callback));
    }

    public void destoryAccout(String verifyCode) {
        mView.showLoadingDialog();
        mModel.closeAccount(verifyCode, new PresenterCallback<Boolean>(this) {
            @Override
            public void onSuccess(Boolean result) {
                mView.closeLoadingDialog();
                // A false result gets a fixed failure message rather than a server message.
                if (result) {
                    mView.hideLoading();
                } else {
                    mView.showErrorToast("注销失败");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                mView.closeLoadingDialog();
                // Errors use the base presenter's showErrorCodeToast instead of calling
                // PresenterHelper directly.
                showErrorCodeToast(errorCode, errorMessage);
            }
        });
    }
}
