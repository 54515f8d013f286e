/*
 * Bare field holder for an order query result: state, outTradeId and userId.
 */
package com.gartevex.net.sdk.bean.json;

/**
 * discription 订单查询反回类
 */
public class TradeQueyInfoJson {
    public String state;
    public String outTradeId;
    public int userId;
}
