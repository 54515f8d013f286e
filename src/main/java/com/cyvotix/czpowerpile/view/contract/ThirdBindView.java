/*
 * Declares one callback that delivers the binding status of third-party accounts as a list.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.gartevex.net.sdk.bean.ThirdBindStatusInfo;
import com.cyvotix.czpowerpile.view.base.IBaseView;

import java.util.List;

/**
 * 第三方账号绑定状态视图接口。
 */
public interface ThirdBindView extends IBaseView {

    void showThirdBindStatus(List<ThirdBindStatusInfo> statusList);

}
