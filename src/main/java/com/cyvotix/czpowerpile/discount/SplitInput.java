/*
 * Bundles the amounts passed to SplitCalculator.split; orderAmount is read only in mode 4.
 */
package com.cyvotix.czpowerpile.discount;

import java.math.BigDecimal;

/**
 * 智能分账模型 — 输入对象
 * 用法: 将多路输入聚合为单一命名参数, 降低方法签名复杂度。
 *
 */
public final class SplitInput {


    public BigDecimal totalAmount;

    public BigDecimal usedAmount;

    public BigDecimal orderAmount;


}
