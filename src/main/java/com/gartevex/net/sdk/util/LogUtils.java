/*
 * Logs at a debug or error level through d and e, defaulting the tag to
 * GarteVexNetSDK.getCompanyCloudName(). log splits long text into chunks and hands each to
 * logImpl, which returns early unless GarteVexNetSDK reports debug mode.
 */
package com.gartevex.net.sdk.util;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * sdk日志打印相关
 */
public class LogUtils {


    private static final int DEBUG = 0;
    private static final int ERROR = 1;
    /**
     * Read once at class load, so later changes to getCompanyCloudName() do not reach the default
     * tag.
     */
    private static final String TAG = com.gartevex.net.sdk.api.GarteVexNetSDK.getCompanyCloudName();
    private static final int LOG_MAXLENGTH = 4000;

    /**
     * Source-retained marker on level parameters; it imposes nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Level {}


    public static void d(String content) {
        log(DEBUG, TAG, content);
    }

    public static void e(String content) {
        log(ERROR, TAG, content);
    }

    public static void d(String tag, String content) {
        log(DEBUG, tag, content);
    }


    public static void e(String tag, String content) {
        log(ERROR, tag, content);
    }

    private static void log(@Level int level, String tag, String content) {

        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Cuts content into 4000-character chunks, at most 100: a 9000-character string goes out
        // as 0-4000, 4000-8000 and 8000-9000. Past 400,000 characters the loop ends after 100
        // chunks and the rest is not passed on.
        int strLength = content.length();
        int start = 0;
        int end = LOG_MAXLENGTH;
        for (int i = 0; i < 100; i++) {
            //剩下的文本还是大于规定长度则继续重复截取并输出
            if (strLength > end) {
                logImpl(level, tag, content.substring(start, end));
                start = end;
                end = end + LOG_MAXLENGTH;
            } else {
                //剩余的字符串输出
                logImpl(level, tag, content.substring(start, strLength));
                break;
            }
        }

    }


    private static void logImpl(@Level int level, String tag, String content) {

        if (!com.gartevex.net.sdk.api.GarteVexNetSDK.isDebugMode()) {
            return;
        }


        switch (level) {
            case DEBUG:
                break;

            case ERROR:
                break;

        }
    }
}
