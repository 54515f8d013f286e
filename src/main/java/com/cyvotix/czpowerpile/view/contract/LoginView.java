package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.QQUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 类描述：登录模块接口
 */

public interface LoginView extends IBaseView{
    /**
     * 开始登录操作
     */
    void showLoginStart();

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
     * 登录成功
     */
    void onLoginSuccess();

    /**
     * 三方登录，绑定手机号
     */
    void showBindPhone();

    /**
     * 跳转注册页面
     */
    void showRegisterPage();
}
