/*
 * Yearly top-up totals in fen, split by two payment channels. Per its comment, maxValue is a
 * single number across every year and both channels, so no one amount in list exceeds it.
 */
package com.gartevex.net.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mark：年度充值统计，每年经支付宝、微信已支付的充值金额（分）
 */
public class RechargeStatisticsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<YearInfo> list;

    /** 各年各平台中最大的金额 */
    public int maxValue;

    /**
     * Per-year entry. The two channel amounts are separate int fields and are not summed, so a
     * year's total is alipayTotalAmount + wxTotalAmount.
     */
    public static class YearInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        public String year;

        /** 支付宝充值金额（分） */
        public int alipayTotalAmount;

        /** 微信充值金额（分） */
        public int wxTotalAmount;
    }
}
