/*
 * Holds app-wide settings as mutable static fields: update package file names, invite and open-app
 * links and the SDK credentials, plus an init step.
 */
package com.cyvotix.czpowerpile.config;

import com.cyvotix.czpowerpile.util.StorageUtil;

public final class AppConfig {
    /**
     * The timestamp is taken once when the class loads, so the name stays fixed for the process.
     */
    public static String apkFileName = "chargeapp" + System.currentTimeMillis() + ".apk";
    public static String apkName = "chargeapp.apk";
    /**
     * 邀请链接
     */
    public static String inviteUrl = "http://web.powerpile.example/#/invite?id=";
    /**
     * 分享用的邀请链接
     */
    public static String inviteShareUrl = "http://web.powerpile.example/#/invite?id=";
    /**
     * 打开APP的链接
     */
    public static String openAppUrl = "http://web.powerpile.example/#/open/app";

    /**
     * GarteVexApplication.loadCredentials replaces both values with the stored login credentials.
     */
    public static String appId = "YOUR_APP_ID";
    public static String appToken = "YOUR_APP_TOKEN";

    /**
     * 获得存储权限后创建应用目录
     */
    public static void init() {
        StorageUtil.createAppDirectory();
    }

    public static boolean isDebuggable() {
        return GarteVexApplication.isDebuggable();
    }
}
