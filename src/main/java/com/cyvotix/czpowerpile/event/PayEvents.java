/*
 * Holds empty event classes that act only as signals and carry no data.
 */
package com.cyvotix.czpowerpile.event;

/**
 * 支付相关的事件
 */
public final class PayEvents {
    public PayEvents() {}

    public static class Signal {}

    /** 支付完成后刷新首页充电订单的事件 */
    public static class PaySuccessEvent {}

}
