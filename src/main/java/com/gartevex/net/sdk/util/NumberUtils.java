/*
 * Lenient number parsing: the text is trimmed first, and null, empty or malformed input gives 0,
 * so " 42 " becomes 42 and "4x" becomes 0.
 */
package com.gartevex.net.sdk.util;

/**
 * 数字转换相关，转换失败时返回 0
 */
public class NumberUtils {

    public static int parseInt(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Float parsing also accepts forms such as "1e3", which gives 1000.0.
     */
    public static float parseFloat(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
