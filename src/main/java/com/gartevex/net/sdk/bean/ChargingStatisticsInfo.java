/*
 * Yearly charging totals, in fen, held in public fields that a JSON mapper fills directly. Per its
 * comment, maxValue holds the largest total in list, so callers need not scan the list for it.
 */
package com.gartevex.net.sdk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Mark：年度充电统计，每年已支付的充电金额（分）
 */
public class ChargingStatisticsInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<YearInfo> list;

    /** 各年中最大的金额 */
    public int maxValue;

    /**
     * One year's entry: year is kept as text exactly as the data gives it, and total is in fen.
     */
    public static class YearInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        public String year;

        /** 充电金额（分） */
        public int total;
    }
}
