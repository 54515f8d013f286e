package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.lang.ref.WeakReference;

/**
 * 资源获取工具类
 *
 * <p>通过静态Context引用安全获取字符串、颜色、Drawable等资源</p>
 */
public final class ResourceUtils {

    // 持有 Context 的弱引用，避免内存泄漏
    public static WeakReference<Context> contextRef;

    /**
     * 获取字符串
     *
     * @param stringId 字符串资源ID
     * @return 字符串内容
     */
    public static String getString(@StringRes int stringId) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getString(stringId);
        }
        return "";
    }

    /**
     * 获取格式化的字符串
     *
     * @param formatId 格式化字符串资源ID
     * @param args 格式化参数
     * @return 格式化后的字符串
     */
    public static String getString(@StringRes int formatId, Object... args) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getString(formatId, args);
        }
        return "";
    }

    /**
     * 获取颜色值
     *
     * @param colorId 颜色资源ID
     * @return 颜色值
     */
    public static int getColor(@ColorRes int colorId) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getResources().getColor(colorId);
        }
        return Color.BLACK;
    }

    /**
     * 获取 Drawable
     *
     * @param drawableId 图片资源ID
     * @return Drawable对象
     */
    public static Drawable getDrawable(@DrawableRes int drawableId) {
        Context context = contextRef.get();
        if (context != null) {
            return context.getResources().getDrawable(drawableId);
        }
        return null;
    }

    /**
     * 格式化字符串并返回结果
     *
     * @param formatId 格式化字符串资源ID
     * @param args 格式化参数
     * @return 格式化后的字符串
     */
    public static String formatString(int formatId, Object... args) {
        return getString(formatId, args);
    }

}
