/*
 * Declares one callback that gives the implementing screen the result of a QQ user status check.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.CheckQQUserStatusInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * QQ账号绑定状态页视图接口，负责展示QQ绑定状态。
 */
public interface QQUserStatusView extends IBaseView {

    void showQQUserStatus(CheckQQUserStatusInfo status);

}
