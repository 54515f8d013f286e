package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 登录页视图接口，支持手机登录与微信登录两种方式。
 */
public interface UserLoginView extends IBaseView {

    void showPhoneUser(PhoneUserInfo phoneUserInfo);

    void showWxUser(WxUserInfo wxUserInfo);

    void startLogin();

}
