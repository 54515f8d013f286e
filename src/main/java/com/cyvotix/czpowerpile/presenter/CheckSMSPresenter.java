/*
 * Presenter for phone-based login and account flows. It requests SMS codes and uses a code to log
 * in, reset the password or register, and it also handles QQ and WeChat login. One UserModel
 * serves all calls, and each result is forwarded to a matching LoginView method. Errors go to a
 * toast after PresenterHelper.handleErrCode, except SMS-code errors, which reach showLoginFailed
 * with the raw code and message.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.api.GarteVexNetSDK;
import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.api.SmsCodeCallback;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.LoginView;

public class CheckSMSPresenter extends BasePresenter<LoginView> {

    /**
     * One model instance is created per presenter and used by every request below.
     */
    private UserModel model = new UserModel();

    public CheckSMSPresenter(LoginView view) {
        super(view);
    }

    /**
     * Requests an SMS code through the SDK user manager with the country code fixed to +86.
     * SmsCodeCallback adapts the SDK result into the presenter callback.
     */
    public void getSmsCode(String phone, String smsType) {
        UserModel model = this.model;
        PresenterCallback<String> callback = new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                mView.onSmsCodeSent();
            }

            @Override
            public void onError(int code, String errMsg) {
                mView.showLoginFailed(code, errMsg);
            }
        };
        GarteVexNetSDK.getUserManager().querySms(phone, smsType, "+86",new SmsCodeCallback(model, callback));
    }

    /**
     * Logs in with the phone and SMS code; the model's third argument is always passed as an empty
     * string.
     */
    public void phoneLogin(String phone, String smsCode) {
        model.loginByPhone(phone, smsCode, "", new PresenterCallback<PhoneUserInfo>(this) {
            @Override
            public void onSuccess(PhoneUserInfo data) {
                mView.onPhoneLoginSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    /**
     * Sends the phone and SMS code with an empty string in the model's second argument. Success
     * only notifies the view.
     */
    public void resetPwd(String phone, String smsCode) {
        model.resetPassword(phone, "", smsCode, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                mView.onPasswordReset();
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    /**
     * All QQ profile fields go to the model unchanged, and the returned QQUserInfo is passed to
     * the view.
     */
    public void qqLogin(String openId, String qqAppid, String nickname, String unionId, String constellation, String gender) {
        model.qqLogin(openId, qqAppid, nickname, unionId, constellation, gender, new PresenterCallback<QQUserInfo>(this) {
            @Override
            public void onSuccess(QQUserInfo data) {
                mView.showQqLogin(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    public void wxLogin(String openId, String wxAppId, String unionId, String nickname,String headimgurl ) {
        // The model takes one more argument than this method receives; that fourth slot is filled
        // with an empty string.
        model.wxLogin(openId, wxAppId, unionId, "", nickname, headimgurl, new PresenterCallback<WxUserInfo>(this) {
            @Override
            public void onSuccess(WxUserInfo data) {
                mView.showWxLogin(data);
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }

    /**
     * Registration uses the same argument layout as resetPwd: phone, an empty second argument,
     * then the SMS code.
     */
    public void register(String phone, String smsCode) {
        model.register(phone, "", smsCode, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                mView.onRegisterSuccess();
            }

            @Override
            public void onError(int code, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(code, message));
            }
        });
    }
}
