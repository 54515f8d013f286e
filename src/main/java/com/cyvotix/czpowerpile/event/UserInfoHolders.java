package com.cyvotix.czpowerpile.event;

import com.cyvotix.czpowerpile.bean.UserInfoBean;

/**
 * 用户信息占位类
 */
public final class UserInfoHolders {
    public UserInfoHolders() {}

    public static class UserInfoCarrier {
        public UserInfoBean userInfo;
    }

    public static class UserInfoWrapper {
        public UserInfoBean userInfo;
    }

    public static class Sentinel {}
}
