/*
 * Holds the debug flag for the API classes and supplies the current user for request bodies.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.User;

/** 
 * <p> Class:ApiBase </p>
 * <p> Description: 接口基类，需要登录的接口中的用户参数没有从外部传入，而是由接口在这里自己获取，
 *                          未登录时会通知需要登录</p>
 */
public class ApiBase {
    protected boolean debug;

    public ApiBase(boolean debug) {
        this.debug = debug;
    }

    /**
     * 获得当前用户信息
     *
     * @return User
     */
    protected static User getCurrentUser() {
        User user = GarteVexNetSDK.getUser();
        // A null user, or one whose isNull is true, only raises the login notice and is still
        // returned.
        if (user == null || user.isNull()) {
            GarteVexNetSDK.notifyNeedLogin(false);
        }
        return user;
    }

}
