/*
 * Handles sign-up by phone: getSmsCode requests a verification code, and register checks the
 * input, then submits the phone and code through UserModel. Results reach the view as message
 * codes 1 (code sent) and 2 (registered), and errors as the shared error-toast message.
 */
package com.cyvotix.czpowerpile.presenter;

import android.text.TextUtils;

import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.LoginPrefs;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.RegisterView;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    private UserModel mModel;

    public RegisterPresenter(RegisterView view) {
        super(view);
        mModel = new UserModel(view);
    }

    public void getSmsCode(String phone) {
        mView.showLoadingDialog();
        mModel.requestSmsCode(phone, new PresenterCallback<String>(RegisterPresenter.this) {
            @Override
            public void onSuccess(String data) {
                sendMessage(1,null);
            }

            @Override
            public void onError(int errorCode, String message) {
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void register(String username, String verifyCode) {
        // Checks run in order (empty phone, empty code, then phone format), and each failure
        // toasts and returns before the loading dialog opens; for example, register("", "")
        // reports only the empty phone.
        if (TextUtils.isEmpty(username)) {
            mView.showErrorToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(verifyCode)) {
            mView.showErrorToast("验证码不能为空");
            return;
        }
        if (!InputValidator.isValidPhone(username)) {
            mView.showErrorToast("请输入正确手机号");
            return;
        }
        mView.showLoadingDialog();
        // An empty string fills the model's second argument, and this presenter is given to the
        // callback.
        mModel.register(username, "", verifyCode, new PresenterCallback<String>(this){
            @Override
            public void onSuccess(String data) {
                // The phone number is saved as the login name before the success message is sent.
                LoginPrefs.saveLoginName(mView.getActivityContext(),username);
                sendMessage(2,null);
            }

            @Override
            public void onError(int errorCode, String message) {
                // Code 6607 gets a fixed prompt to fetch a new verification code in place of the
                // handleErrCode text.
                if (6607 == errorCode) {
                    sendMessage(IBaseView.sMessageShowErrorToast, "请重新获取验证码");
                } else {
                    sendMessage(IBaseView.sMessageShowErrorToast,
                            PresenterHelper.handleErrCode(errorCode, message));
                }
            }
        });
    }
}
