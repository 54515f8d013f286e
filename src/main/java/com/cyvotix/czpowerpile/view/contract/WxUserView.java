/*
 * Declares a callback for WeChat user info and a data-less signal that WeChat binding has
 * completed.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.WxUserInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 微信用户视图接口，负责展示微信用户信息。
 */
public interface WxUserView extends IBaseView {

    void showWxUserInfo(WxUserInfo wxUser);

    void onWxBound();

}
