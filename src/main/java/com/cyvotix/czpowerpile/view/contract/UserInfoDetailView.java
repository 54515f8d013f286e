/*
 * Declares one callback that hands a user info object to the detail screen.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 个人信息详情页视图接口，负责展示用户详细信息。
 */
public interface UserInfoDetailView extends IBaseView {

    void showUserInfoDetail(UserInfoBean userInfo);

}
