package com.cyvotix.czpowerpile.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数字/金额格式化工具
 *
 * 提供项目中所有与数字格式化、价格转换相关的方法：
 *   - 分 → 元的转换
 *   - 处理百分比（十分位）
 *   - Double/Long/String 的安全转换
 */
public final class NumberFormats {

    /**
     * 比例乘以10后保留一位小数，超出[0,1)范围按1处理
     *
     * @param value 原始值(0~1)
     * @return 格式化字符串
     */
    public static String formatTenths(double value) {
        double actual = (value < 0 || value >= 1) ? 1 : value;
        return new DecimalFormat("0.0").format(actual * 10);
    }

    /**
     * 乘以100后取整，超出[0,1)范围按1处理
     *
     * @param price 原始值(0~1)
     * @return 乘以100后的整数
     */
    public static long toCentsClamped(double price) {
        double actual = (price < 0 || price >= 1) ? 1 : price;
        return Long.parseLong(new DecimalFormat("0").format(actual * 100));
    }

    /**
     * 金额(元) → 分，不校验范围
     *
     * @param price 元
     * @return 分
     */
    public static long toCents(double price) {
        return Long.parseLong(new DecimalFormat("0").format(price * 100));
    }

    /**
     * 分 → 元并格式化
     *
     * @param cents 分
     * @param pattern 格式模式，为空时使用 "0.00"
     * @return 格式化字符串
     */
    public static String formatCentsWithPattern(long cents, String pattern) {
        String actualPattern = TextUtils.isEmpty(pattern) ? "0.00" : pattern;
        return new DecimalFormat(actualPattern).format(cents * 1.0 / 100.0);
    }

    /**
     * 分 → 元并格式化(最多四位小数，去掉末尾的零)
     *
     * @param cents 分
     * @return 格式化字符串
     */
    public static String formatCents(long cents) {
        return new DecimalFormat("0.####").format(cents * 1.0 / 100.0);
    }

    /**
     * 分 → 元并格式化(四位小数)
     *
     * @param cents 分
     * @return 格式化字符串
     */
    public static String formatCentsFourDecimals(long cents) {
        return new DecimalFormat("0.0000").format(cents * 1.0 / 100.0);
    }

    /**
     * 数字格式化，最多两位小数，去掉末尾的零
     *
     * @param value 值
     * @return 格式化字符串
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * 四位小数格式化
     *
     * @param value 值
     * @return 格式化字符串
     */
    public static String formatFourDecimals(double value) {
        return new DecimalFormat("0.0000").format(value);
    }

    /**
     * 解析数字字符串为 double，解析失败返回0
     *
     * @param percentStr 数字字符串
     * @return double值
     */
    public static double parseDouble(String percentStr) {
        try {
            return new BigDecimal(percentStr).doubleValue();
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * 分 → 元(BigDecimal)，精确到2位小数
     *
     * @param cents 分
     * @return BigDecimal元
     */
    public static BigDecimal centsToBigDecimal(long cents) {
        return BigDecimal.valueOf(cents)
                .divide(new BigDecimal("100.00"))
                .setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 安全获取 Double 的数值
     *
     * @param value Double对象
     * @return double值，空安全
     */
    public static double unboxDouble(Double value) {
        try {
            return value;
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * 安全获取 Long 的数值
     *
     * @param value Long对象
     * @return long值，空安全
     */
    public static long unboxLong(Long value) {
        try {
            return value;
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 安全解析 String 为 Long
     *
     * @param str 字符串
     * @return long值
     */
    public static long parseLong(String str) {
        try {
            return Long.valueOf(str);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * 四位小数格式化(带检查)
     *
     * @param value 值
     * @return 格式化字符串
     */
    public static String formatFourDecimalsChecked(double value) {
        String pattern = "0.0000";
        if (TextUtils.isEmpty(pattern)) pattern = "0.00";
        return new DecimalFormat(pattern).format(value);
    }
}
