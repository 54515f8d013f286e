package com.cyvotix.czpowerpile.util;

import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;

/**
 * 文本样式工具
 *
 * 提供各种 SpannableString 样式构建方法，减少 UI 层重复的 Span 操作代码
 * 包括：字号调整、颜色设置、上标、可点击链接等
 */
public final class SpanUtils {

    /**
     * 创建小号文字(12sp)
     *
     * @param text 文字内容
     * @return 小号文字的 SpannableString
     */
    public static SpannableString createSmallText(String text) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(12, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 创建指定字号文字
     *
     * @param text 文字内容
     * @param textSize 字号
     * @return 带字号的 SpannableString
     */
    public static SpannableString createSizedText(String text, int textSize) {
        if (text == null) return null;
        SpannableString span = new SpannableString(text);
        span.setSpan(new AbsoluteSizeSpan(textSize, true), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 给已有文字添加字号
     *
     * @param span 已有文字
     * @param textSize 字号
     * @return 设置后的 SpannableString
     */
    public static SpannableString applySize(SpannableString span, int textSize) {
        if (span == null) return null;
        span.setSpan(new AbsoluteSizeSpan(textSize, true), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 给已有文字添加上标效果
     *
     * @param span 已有文字
     * @return 设置后的 SpannableString
     */
    public static SpannableString applySuperscript(SpannableString span) {
        if (span == null) return null;
        String str = String.valueOf(span);
        span.setSpan(new SuperscriptSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 创建带前景色的文字
     *
     * @param text 文字内容
     * @param color 颜色值
     * @return 带颜色的 SpannableString
     */
    public static SpannableString createColoredText(String text, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 给已有 SpannableString 添加前景色
     *
     * @param span 已有文字
     * @param color 颜色值
     * @return 设置后的 SpannableString
     */
    public static SpannableString applyColor(SpannableString span, int color) {
        span.setSpan(new ForegroundColorSpan(color), 0, String.valueOf(span).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 创建可点击的文字
     *
     * @param text 文字内容
     * @param start 可点击区域起始索引(包含)
     * @param end 可点击区域结束索引(不包含)
     * @param listener 点击监听器
     * @return 配置好点击事件的 SpannableString
     */
    public static SpannableString createClickableText(String text, int start, int end,
                                                       View.OnClickListener listener) {
        if (text == null || listener == null) return null;
        SpannableString span = new SpannableString(text);
        return applyClickable(span, start, end, listener);
    }

    /**
     * 给已有文字设置可点击区域
     *
     * @param span 已有文字
     * @param start 起始索引
     * @param end 结束索引
     * @param listener 点击事件监听器
     * @return 配置好点击事件的 SpannableString
     */
    public static SpannableString applyClickable(SpannableString span, int start, int end,
                                                  View.OnClickListener listener) {
        if (span == null || listener == null) return null;
        span.setSpan(new ClickableSpan() {
            @Override
            public final void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

}
