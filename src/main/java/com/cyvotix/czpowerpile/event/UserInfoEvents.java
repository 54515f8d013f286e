/*
 * Event types about user info. Two of them carry a UserInfoBean, while the reload event carries no
 * data.
 */
package com.cyvotix.czpowerpile.event;

import com.cyvotix.czpowerpile.bean.UserInfoBean;

/**
 * 用户信息的事件
 */
public final class UserInfoEvents {
    public UserInfoEvents() {}

    public static class UserInfoChangedEvent {
        public UserInfoBean userInfo;
    }

    public static class UserInfoLoadedEvent {
        public UserInfoBean userInfo;
    }

    public static class ReloadUserInfoEvent {}
}
