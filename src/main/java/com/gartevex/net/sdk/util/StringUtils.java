/*
 * Only null or zero length counts as empty, so " " is not empty here.
 */
package com.gartevex.net.sdk.util;

/**
 * 字符串相关
 */
public class StringUtils {

    /**
     * 判断字符串是否为 null 或 ""
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
