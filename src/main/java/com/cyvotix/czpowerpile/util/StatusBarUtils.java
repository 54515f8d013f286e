/*
 * Lets page content extend under the status bar and recolours the bar by setting window flags and
 * OR-ing system UI flags into the decor view. The setup* methods are per-page entry points:
 * setupStatusBar and setupActivity both just call setTransparent, while setupWindow only adds dark
 * status-bar icons, so it can be combined with either.
 */
package com.cyvotix.czpowerpile.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 *
 * 让页面内容延伸到状态栏下方(沉浸式)，页面再用 {@link #getStatusBarHeight(Context)} 给顶部留出空间
 */
public final class StatusBarUtils {

    /**
     * 获取状态栏高度
     *
     * @param context 上下文
     * @return 状态栏高度(px)，取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own dimension by name in the "android" package; a missing
        // resource gives an id of 0, which makes the result 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 全透明状态栏，内容绘制到状态栏下方
     *
     * @param activity 界面
     */
    public static void setTransparent(Activity activity) {
        setTransparent(activity.getWindow());
    }

    /**
     * 全透明状态栏，内容绘制到状态栏下方
     *
     * @param window 界面的窗口
     */
    public static void setTransparent(Window window) {
        // Translucent status has to be cleared and bar-background drawing enabled, otherwise the
        // transparent colour set next is not applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // Existing flags are kept by OR-ing, so a light status bar set earlier by setupWindow
        // survives; LAYOUT_FULLSCREEN lets the layout extend under the bar.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * 半透明状态栏，内容绘制到状态栏下方
     *
     * @param activity 界面
     */
    public static void setTranslucent(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    /**
     * 带透明标题栏的页面(如充电站详情)：状态栏全透明，由标题栏自己补足状态栏高度
     *
     * @param window 界面的窗口
     */
    public static void setupStatusBar(Window window) {
        setTransparent(window);
    }

    /**
     * 登录页：状态栏全透明，背景图延伸到状态栏
     *
     * @param activity 界面
     */
    public static void setupActivity(Activity activity) {
        setTransparent(activity.getWindow());
    }

    /**
     * 浅色背景的页面：状态栏文字和图标改为深色
     *
     * @param window 界面的窗口
     */
    public static void setupWindow(Window window) {
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
