/*
 * Holds the two shares a SplitCalculator helper computes.
 */
package com.cyvotix.czpowerpile.discount;

import java.math.BigDecimal;

/**
 * 智能分账模型 — 输出结果
 *
 */
public final class SplitResult {


    public BigDecimal primaryShare;

    public BigDecimal secondaryShare;


}
