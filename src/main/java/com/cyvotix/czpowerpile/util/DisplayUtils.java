/*
 * Display helpers: a reflective status-bar height lookup, a read of the default display's metrics,
 * and a dp-to-pixel conversion that builds on those metrics.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * 显示/屏幕工具类
 *
 * 提供状态栏高度获取和 DPI 转换等与屏幕显示相关的工具方法
 */
public final class DisplayUtils {

    /**
     * 获取状态栏高度
     *
     * 通过反射获取系统状态栏高度资源ID，再获取像素值
     *
     * @param context 上下文
     * @return 状态栏高度(px)，失败返回-1
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> dimenClass = null;
        Object obj = null;
        Field field = null;
        // -1 stays the result when any step below throws, because the catch block swallows every
        // exception.
        int resId = 0, statusBarHeight = -1;
        try {
            // Reflection on the internal dimen class yields a resource id, which
            // getDimensionPixelSize then turns into pixels for the current configuration.
            dimenClass = Class.forName("com.android.internal.R$dimen");
            obj = dimenClass.newInstance();
            field = dimenClass.getField("status_bar_height");
            // The field's value is read through toString and parsed, so a non-numeric value lands
            // in the catch and leaves -1.
            resId = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
        }
        return statusBarHeight;
    }

    /**
     * 获取屏幕的 DisplayMetrics
     *
     * @param context 上下文
     * @return DisplayMetrics
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // Fills the freshly created metrics object in place from the window manager's default
        // display.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * dp 转像素(px)
     *
     * @param context 上下文
     * @param dp      dp 值
     * @return 像素值
     */
    public static int dpToPx(Context context, int dp) {
        float scale = getDisplayMetrics(context).density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel, e.g. dp 3
        // at density 1.5 gives 4.5 + 0.5 = 5.0, so 5 px instead of a truncated 4.
        return (int) (dp * scale + 0.5f);
    }
}
