/*
 * Forwards phone login, password reset, QQ and Wx login, and registration to a UserModel and
 * reports each outcome to PwdEditView. Every method is a single request whose success calls one
 * view callback carrying no data and whose failure shows handleErrCode text as an error toast. No
 * loading dialog is shown, and the returned user info objects are not used.
 */
package com.cyvotix.czpowerpile.presenter;

import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.view.contract.PwdEditView;

public class PwdEditPresenter extends BasePresenter<PwdEditView> {

    private UserModel model;

    public PwdEditPresenter(PwdEditView view) {
        super(view);
        // Built with UserModel's no-argument constructor, unlike the other presenters here, which
        // pass their view.
        model = new UserModel();
    }

    public void phoneLogin(String phone, String pwd, String code) {
        model.loginByPhone(phone, pwd, code, new PresenterCallback<PhoneUserInfo>(PwdEditPresenter.this) {
            @Override
            public void onSuccess(PhoneUserInfo data) {
                mView.onPhoneLoginSuccess();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void resetPwd(String phone, String pwd, String code) {
        // Arguments go to the model as phone, code, pwd, not in this method's own order; keep that
        // mapping if either signature changes.
        model.resetPassword(phone, code, pwd, new PresenterCallback<String>(PwdEditPresenter.this) {
            @Override
            public void onSuccess(String data) {
                mView.onPasswordReset();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void qqLogin(String mid, String openid, String nickName, String avatar, String accessToken, String jsonStr) {
        model.loginByQq(mid, openid, nickName, avatar, accessToken, jsonStr, new PresenterCallback<QQUserInfo>(PwdEditPresenter.this) {
            @Override
            public void onSuccess(QQUserInfo data) {
                mView.onQqLoginSuccess();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void wxLogin(String code, String jsonStr, String nickName, String avatar, String gender, String rand) {
        // The model gets nickName, rand, avatar, gender in that order, unlike this method's
        // nickName, avatar, gender, rand; keep the mapping when changing either signature.
        model.loginByWx(code, jsonStr, nickName, rand, avatar, gender, new PresenterCallback<WxUserInfo>(PwdEditPresenter.this) {
            @Override
            public void onSuccess(WxUserInfo data) {
                mView.onWxLoginSuccess();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }

    public void register(String phone, String security, String rand) {
        // rand is passed before security, the reverse of this method's parameter order.
        model.register(phone, rand, security, new PresenterCallback<String>(PwdEditPresenter.this){

            @Override
            public void onSuccess(String data) {
                mView.onRegisterSuccess();
            }

            @Override
            public void onError(int errorCode, String message) {
                mView.showErrorToast(PresenterHelper.handleErrCode(errorCode, message));
            }
        });
    }
}
