/*
 * Reads and writes login and account values in a single private preferences file named
 * "cloud_smart_config", one key per value. Writers edit that file and commit with apply, which
 * updates memory at once and writes to disk in the background. The login name key is shared:
 * saveLoginName and saveLoginInfo both write it and getLoginName reads it back. Credentials fall
 * back to AppConfig values when absent, and the stored password is AES-encrypted.
 */
package com.cyvotix.czpowerpile.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.gartevex.net.sdk.util.AESUtils;
import com.cyvotix.czpowerpile.config.AppConfig;

/**
 * 登录/账户相关的 SharedPreferences 操作工具类
 *
 * 统一管理登录凭据、用户信息等 SharedPreferences 写入操作
 */
public final class LoginPrefs {

    /**
     * 保存登录名
     *
     * @param context 上下文
     * @param loginName 登录名
     */
    public static void saveLoginName(Context context, String loginName) {
        // Every method opens the same file name, so all keys in this class live in one preferences
        // store.
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ql_login_name", loginName);
        editor.apply();
    }

    /**
     * 保存登录绑定类型
     *
     * @param context 上下文
     * @param bindType 绑定类型
     */
    public static void saveLoginBindType(Context context, int bindType) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("ql_login_bind_type", bindType);
        editor.apply();
    }

    /**
     * 获取登录凭据 [appId, appToken]
     *
     * @param context 上下文
     * @return 长度为2的数组
     */
    public static String[] getLoginCredentials(Context context) {
        // No method in this class writes the appId or appToken keys, so here both values come from
        // AppConfig unless something else stored them first.
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        String appId = sp.getString("ql_login_appId", AppConfig.appId);
        String appToken = sp.getString("ql_login_appToken", AppConfig.appToken);
        // Index 0 is always the appId and index 1 the appToken.
        return new String[]{appId, appToken};
    }

    /**
     * 保存API地址
     *
     * @param context 上下文
     * @param apiUrl API地址
     */
    public static void saveApiUrl(Context context, String apiUrl) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ql_sdk_api_url", apiUrl);
        editor.apply();
    }

    /**
     * 保存API调试模式
     *
     * @param context 上下文
     * @param isDebug 是否调试模式
     */
    public static void saveApiUrlDebug(Context context, boolean isDebug) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ql_sdk_api_url_isdebug", isDebug);
        editor.apply();
    }

    /**
     * 获取已保存的登录名
     *
     * @param context 上下文
     * @return 登录名，未保存则返回空字符串
     */
    public static String getLoginName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        // An empty string is returned when no login name has been saved yet.
        return sp.getString("ql_login_name", "");
    }

    /**
     * 保存用户登录信息（登录名、密码、勾选状态、用户级别）
     *
     * 注意：密码经过AES加密后存储
     *
     * @param context   上下文
     * @param phone     登录名
     * @param password  密码
     * @param autoLogin 勾选状态
     * @param userLevel 用户级别(1 保存为 "1"，其他保存为 "2")
     */
    @SuppressLint("CommitPrefEdits")
    public static void saveLoginInfo(Context context, String phone, String password, boolean autoLogin, int userLevel) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // This overwrites any value saved earlier through saveLoginName, since both use the same
        // key.
        editor.putString("ql_login_name", phone);
        // 密码经AES加密后存储，避免明文
        String encryptedPwd = !TextUtils.isEmpty(password) ? AESUtils.encrypt(password) : "";
        editor.putString("ql_login_password", encryptedPwd);
        // The checked flag is stored as the string "1" or "0", not as a boolean.
        editor.putString("ql_user_check", autoLogin ? "1" : "0");
        // Only level 1 keeps its value; every other level, e.g. 0, 3 or 8, is saved as "2".
        editor.putString("ql_user_level", userLevel != 1 ? "2" : "1");
        // apply returns before the disk write completes, but a later read from the same
        // preferences object already sees the new values.
        editor.apply();
    }

    /**
     * 保存优惠券选中状态
     *
     * @param context 上下文
     * @param isCheck 是否选中
     */
    public static void saveCouponChecked(Context context, boolean isCheck) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ql_coupon_ischeck", isCheck);
        // The coupon flag is stored as a boolean, unlike the string-encoded flags in
        // saveLoginInfo.
        editor.apply();
    }

    /**
     * 保存签到日期
     *
     * @param context 上下文
     * @param date    签到日期字符串
     */
    public static void saveCheckinDate(Context context, String date) {
        SharedPreferences sp = context.getSharedPreferences("cloud_smart_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("cz_checkin_date", date);
        editor.apply();
    }
}
