/*
 * Reads the host app's version name and label from the package manager and returns "" on any
 * failure, so callers never get null.
 */
package com.gartevex.net.sdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 应用包信息相关
 */
public class PackageUtils {

    /**
     * 获取应用版本名，获取失败时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // versionName is null when the manifest omits it, and that case also maps to "".
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取应用名称，获取失败时返回 ""
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = context.getApplicationInfo();
            // loadLabel falls back to the package name when no label is set, and String.valueOf
            // turns the CharSequence into a String.
            return String.valueOf(info.loadLabel(pm));
        } catch (Exception e) {
            return "";
        }
    }
}
