/*
 * Declares login result callbacks: the phone and WeChat results carry user data, while
 * onQqLoginResult takes no argument.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.PhoneUserInfo;
import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 登录页视图接口，回调手机、微信与QQ三种登录方式的结果。
 */
public interface UserLoginView extends IBaseView {

    void showPhoneUser(PhoneUserInfo phoneUserInfo);

    void showWxUser(WxUserInfo wxUserInfo);

    void onQqLoginResult();

}
