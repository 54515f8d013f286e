/*
 * Login screen contract. A presenter reports phone login, registration, password reset and SMS
 * code results, and passes on QQ and WeChat user info.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 类描述：登录模块接口
 */

public interface LoginView extends IBaseView{
    /**
     * 手机号登录成功
     */
    void onPhoneLoginSuccess();

    /**
     * Passes the numeric failure code together with the message, so the screen can react
     * differently to each code.
     */
    void showLoginFailed(int code,String msg);
    /**
     * 获取QQ登录信息
     * @param qqUserInfo
     */
    void showQqLogin(QQUserInfo qqUserInfo);

    /**
     * 获取微信登录信息
     * @param wxUserInfo
     */
    void showWxLogin(WxUserInfo wxUserInfo);

    /**
     * 验证码已发送
     */
    void onSmsCodeSent();

    /**
     * 注册成功，进入设置密码页
     */
    void onRegisterSuccess();

    /**
     * 重置密码成功，进入设置密码页
     */
    void onPasswordReset();
}
