package com.cyvotix.czpowerpile.util;

/**
 * 数字提取工具类
 */
public final class DigitsUtil {

    /**
     * 取出字符串中的全部数字字符，如 "2小时" → "2"
     *
     * @param text 原始文字
     * @return 只含数字的字符串，没有数字时为空串
     */
    public static String extractDigits(String text) {
        return text.replaceAll("[^0-9]", "");
    }
}
