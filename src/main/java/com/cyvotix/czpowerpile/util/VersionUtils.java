/*
 * Reads the app's version name through the package manager and compares dotted version strings
 * number by number. getAppVersionName goes through getPackageInfo, which turns any lookup failure
 * into null, so the caller gets "0.0.0" instead of an exception.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 版本号工具类
 *
 * 提供应用版本名获取和版本号比较功能
 */
public final class VersionUtils {

    /**
     * 获取应用版本名称
     *
     * @param context 上下文
     * @return 版本名称(如 1.0.0)，获取失败返回 "0.0.0"
     */
    public static String getAppVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        if (pi == null) {
            return "0.0.0";
        } else {
            return pi.versionName;
        }
    }

    /**
     * 获取包信息
     *
     * @param context 上下文
     * @return PackageInfo，获取失败返回null
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        // Any exception, including a missing package, leaves pi as null.
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
            return pi;
        } catch (Exception e) {
        }
        return pi;
    }

    /**
     * 版本号比较
     *
     * 逻辑：将版本号拆分成数字数组（如 1.0.0 → [1, 0, 0]），逐位比较数字大小
     * 例如： compareVersionNames("1.2.3", "1.2.2") 返回 1（前者大）
     *       compareVersionNames("1.2.3", "1.2.3") 返回 0（相等）
     *       compareVersionNames("1.2.3", "1.2.4") 返回 -1（前者小）
     *
     * @param versionFirst 版本1
     * @param versionSecond 版本2
     * @return 1=版本1大，0=相等，-1=版本1小
     */
    public static int compareVersionNames(String versionFirst, String
            versionSecond) {
        int number1 = 0, number2 = 0;

        // If either string is null or empty, the method skips all checks and returns 0, the same
        // result as equal versions.
        if (!TextUtils.isEmpty(versionFirst) && !TextUtils.isEmpty
                (versionSecond)) {
            String[] verFirstArray = versionFirst.split("\\.");
            String[] verSecondArray = versionSecond.split("\\.");
            // A version with fewer than three parts, e.g. "1.2", throws IllegalArgumentException.
            if (verFirstArray.length < 3 || verSecondArray.length < 3) {
                throw new IllegalArgumentException("versionFirst " + "or " + "versionSecond " + "is " + "not " + "versionName");
            } else {
                for (int i = 0; i < Math.max(verFirstArray.length, verSecondArray.length); i++) {
                    // Parts are compared as integers, so "1.10.0" is greater than "1.9.0". A
                    // non-numeric part such as "3-beta" throws NumberFormatException, which is not
                    // caught here.
                    number1 = i < verFirstArray.length ? Integer.valueOf(verFirstArray[i]) : 0;
                    number2 = i < verSecondArray.length ? Integer.valueOf(verSecondArray[i]) : 0;
                    if (number1 > number2) {
                        return 1;
                    } else if (number1 < number2) {
                        return -1;
                    }
                }
                return 0;
            }
        }
        return 0;
    }

}
