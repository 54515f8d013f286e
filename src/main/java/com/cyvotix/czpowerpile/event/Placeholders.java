package com.cyvotix.czpowerpile.event;

/**
 * 占位类
 */
public final class Placeholders {
    public Placeholders() {}

    public static class Signal {}

    /** 支付完成后刷新首页充电订单的事件 */
    public static class Marker2 {}

}
