/*
 * Holds shared default strings, both initially empty and mutable.
 */
package com.cyvotix.czpowerpile.config;

/**
 * 用于配置一些默认值\占位类
 */
public final class DefaultValues {
    public static String emptyText = "";
    public static String wxOutTradeId = "";
}
