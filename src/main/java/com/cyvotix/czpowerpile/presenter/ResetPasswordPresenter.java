/*
 * Runs the forgot-password flow: it requests a reset SMS code, then checks the form input and
 * submits the new password through UserModel. Unlike the sibling presenters, replies are not
 * pushed straight to the view. They are posted with sendMessage using IBaseView message codes, and
 * error texts are built by PresenterHelper.handleErrCode.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.ResetPasswordView;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {
    private final UserModel mModel;

    public ResetPasswordPresenter(ResetPasswordView view) {
        super(view);
        // The model is built with the view, unlike presenters here that use the no-argument
        // UserModel constructor.
        mModel = new UserModel(view);
    }

    public void getResetPasswordSmsCode(String phone) {
        mView.showLoadingDialog();
        mModel.requestResetPwdSms(phone,
                new PresenterCallback<String>(this) {
                    @Override
                    public void onSuccess(String smsCode) {
                        // Success posts message code 1 with no payload, so the SMS code returned
                        // by the server is not used.
                        sendMessage(1, null);
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        String showMsg = PresenterHelper.handleErrCode(errorCode,message);
                        sendMessage(IBaseView.sMessageShowErrorToast, showMsg);
                    }
                });
    }

    /**
     * Checks run in a fixed order: empty phone, empty password, password shorter than 6
     * characters, empty code, then phone format. The first failure shows a toast and returns
     * before the loading dialog or any network call. For example, an empty mobile with a
     * 3-character password shows only the empty-phone toast.
     */
    public void resetPassword(String mobile, String newPassword, String code) {
        if (TextUtils.isEmpty(mobile)) {
            mView.showErrorToast("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            mView.showErrorToast("密码不能为空");
            return;
        } else if (newPassword.length() < 6) {
            mView.showErrorToast("密码不得小于6位");
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mView.showErrorToast("验证码不能为空");
            return;
        }

        if (!InputValidator.isValidPhone(mobile)) {
            mView.showErrorToast("请输入正确手机号");
            return;
        }
        mView.showLoadingDialog();
        mModel.resetPassword(mobile, newPassword, code,
                new PresenterCallback<String>(this) {
                    @Override
                    public void onSuccess(String modifyUserInfoBeanList) {
                        // The success message carries fixed text saying the password was reset.
                        sendMessage(IBaseView.sMessageShowSuccessToast, "重置密码成功");
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        String showMsg = PresenterHelper.handleErrCode(errorCode,message);
                        sendMessage(IBaseView.sMessageShowErrorToast, showMsg);
                    }
                });
    }
}
