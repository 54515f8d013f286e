/*
 * Handles phone binding for accounts that signed in through QQ, Weibo or another third party, plus
 * SMS code requests and old-user login. Each bind or login method builds an array of
 * InputValidator rules and lets validateInputs report problems to the view. The bind methods then
 * check the password length before opening the loading dialog. getSmsCode is the only method here
 * that calls the model, and it reports its outcome through the base presenter's sendMessage
 * instead of calling the view directly.
 */
package com.cyvotix.czpowerpile.presenter;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.api.UserModel;
import com.cyvotix.czpowerpile.api2.PresenterCallback;
import com.cyvotix.czpowerpile.bean.ThirdLoginBean;
import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.presenter.base.BasePresenter;
import com.cyvotix.czpowerpile.presenter.base.PresenterHelper;
import com.cyvotix.czpowerpile.util.InputValidator;
import com.cyvotix.czpowerpile.util.ResourceUtils;
import com.cyvotix.czpowerpile.view.base.IBaseView;
import com.cyvotix.czpowerpile.view.contract.BindUserView;

public class BindUserPresenter extends BasePresenter<BindUserView> {

    /**
     * Built from the view and used only by getSmsCode.
     */
    private final UserModel mModel;

    public BindUserPresenter(BindUserView mView) {
        super(mView);
        mModel = new UserModel(mView);
    }

    /***
     * 获取验证码
     */
    public void getSmsCode(String phone) {
        mView.showLoadingDialog();
        mModel.requestSmsCode(phone, new PresenterCallback<String>(this) {
            @Override
            public void onSuccess(String result) {
                // Message code 1 has no payload, so success is signalled by the code alone.
                sendMessage(1, null);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Errors go out under the base view's error-toast message code, with text from
                // handleErrCode.
                sendMessage(IBaseView.sMessageShowErrorToast,
                        PresenterHelper.handleErrCode(errorCode, errorMessage));
            }
        });
    }


    /*** 绑定用户
     * @param phone           手机号码
     * @param password        用户输入的密码
     * @param smsCode         验证码
     */
    public void bindUser(String phone, String password, String smsCode,
                         ThirdLoginBean thirdLoginBean) {
        // Each rule pairs a numeric kind with one input. If validateInputs returns false, this
        // method stops before the password length check.
        InputValidator.ValidationRule[] rules = {
                new InputValidator.ValidationRule(1, phone),
                new InputValidator.ValidationRule(5, password),
                new InputValidator.ValidationRule(3, smsCode),
        };

        if (!InputValidator.validateInputs(mView, rules)) {
            return;
        }
        // The password must be 6 to 20 characters long, inclusive. A 5-character password is
        // rejected here, 6 and 20 characters pass, and 21 is rejected.
        if (password.length() < 6 || password.length() > 20) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_xu_bu_shao_yu_6_wei));
            return;
        }
        mView.showLoadingDialog();
    }


    /***
     * 老用户登录
     * @param phone      手机号码
     * @param password   密码
     */
    public void oldUserLogin(String phone, String password) {
        // the third slot is left empty
        InputValidator.ValidationRule[] rules = new InputValidator.ValidationRule[3];
        // Only the phone and password are checked here. This login path has no SMS code rule and
        // no length bound.
        rules[0] = new InputValidator.ValidationRule(1, phone);
        rules[1] = new InputValidator.ValidationRule(5, password);
        if (!InputValidator.validateInputs(mView, rules)) {
            return;
        }
        mView.showLoadingDialog();
    }

    /**
     * 绑定qq用户
     *
     * @param userInfoBean    qq用户信息
     * @param phone           手机号
     * @param password        登录密码
     * @param smsCode         验证码
     */
    public void bindQQUser(final UserInfoBean userInfoBean, String phone, String password, String smsCode,
                           final ThirdLoginBean thirdLoginBean) {

        // Uses the same three rules and the same 6-to-20 password bound as bindUser, here for the
        // QQ binding path.
        InputValidator.ValidationRule[] rules = {
                new InputValidator.ValidationRule(1, phone),
                new InputValidator.ValidationRule(5, password),
                new InputValidator.ValidationRule(3, smsCode),
        };

        if (!InputValidator.validateInputs(mView, rules)) {
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_xu_bu_shao_yu_6_wei));
            return;
        }
        mView.showLoadingDialog();
    }

    /**
     * 绑定微博用户
     *
     * @param userInfoBean    微博用户信息
     * @param phone           手机号码
     * @param password        登录密码
     * @param smsCode         校验码
     */
    public void bindWBUser(final UserInfoBean userInfoBean, String phone, String password, String smsCode,
                           final ThirdLoginBean thirdLoginBean) {
        // Weibo binding repeats the QQ checks. Any change to the password rule has to be made in
        // all three bind methods to keep them in step.
        InputValidator.ValidationRule[] rules = {
                new InputValidator.ValidationRule(1, phone),
                new InputValidator.ValidationRule(5, password),
                new InputValidator.ValidationRule(3, smsCode),
        };

        if (!InputValidator.validateInputs(mView, rules)) {
            return;
        }
        if (password.length() < 6 || password.length() > 20) {
            mView.showErrorToast(ResourceUtils.getString(R.string.mi_ma_xu_bu_shao_yu_6_wei));
            return;
        }
        mView.showLoadingDialog();
    }
}
