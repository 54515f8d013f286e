/*
 * Stand-in for the Baidu Navi SDK's ScreenUtil: the screen's height in pixels.
 */
package com.baidu.navisdk.util.common;

import android.content.res.Resources;

public class ScreenUtil {

    private static final ScreenUtil INSTANCE = new ScreenUtil();

    public static ScreenUtil getInstance() {
        return INSTANCE;
    }

    public int getHeightPixels() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
