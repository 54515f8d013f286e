package com.cyvotix.czpowerpile.util;

import android.content.Context;

/**
 * 尺寸换算工具类
 *
 * dp 与像素(px)之间的换算，按屏幕密度四舍五入到整数像素
 */
public final class DensityUtils {

    /**
     * dp 转像素(px)
     *
     * @param context 上下文
     * @param dpValue dp 值
     * @return 像素值
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转像素(px)，同 {@link #dip2px(Context, float)}
     */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * dp 转像素(px)，同 {@link #dip2px(Context, float)}
     */
    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
