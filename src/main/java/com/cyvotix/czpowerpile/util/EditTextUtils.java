package com.cyvotix.czpowerpile.util;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 输入框文字工具类
 *
 * 读取输入框内容，以及手机号的显示格式
 */
public final class EditTextUtils {

    /**
     * 获取输入框(或文本框)的内容
     *
     * @param textView 输入框
     * @return 内容，未输入时为空串
     */
    public static String getText(TextView textView) {
        CharSequence text = textView.getText();
        return text == null ? "" : text.toString();
    }

    /**
     * 获取去掉首尾空白的内容
     *
     * @param textView 输入框
     * @return 去掉首尾空白后的内容
     */
    public static String getTrimmedText(TextView textView) {
        return getText(textView).trim();
    }

    /**
     * 11 位手机号按 3-4-4 分段显示，如 138 1234 5678；其他长度原样返回
     *
     * @param phone 手机号
     * @return 分段后的手机号
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 隐藏 11 位手机号的中间四位，如 138****5678；其他长度原样返回
     *
     * @param phone 手机号
     * @return 打码后的手机号
     */
    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
