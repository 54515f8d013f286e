/*
 * Declares one success callback for each way this page can finish: phone, QQ or WeChat login,
 * registration, and password reset.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 设置密码页视图接口，在手机号、QQ、微信登录，注册或重置密码成功后回调。
 */
public interface PwdEditView extends IBaseView {

    void onPhoneLoginSuccess();

    void onQqLoginSuccess();

    void onWxLoginSuccess();

    void onRegisterSuccess();

    void onPasswordReset();

}
