/*
 * Declares profile screen callbacks: user info, a boxed Integer account status that may be null, a
 * logout signal, and a start and end pair around the avatar upload.
 */
package com.cyvotix.czpowerpile.view.contract;

import com.cyvotix.czpowerpile.bean.UserInfoBean;
import com.cyvotix.czpowerpile.view.base.IBaseView;

/**
 * 个人信息页视图接口，负责展示用户信息。
 */
public interface UserProfileView extends IBaseView {

    void showUserInfo(UserInfoBean userInfo);

    void onLoggedOut();

    void showAccountStatus(Integer status);

    void onAvatarUploadStart();

    void onAvatarUploadEnd();

}
