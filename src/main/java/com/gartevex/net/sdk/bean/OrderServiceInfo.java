/*
 * Customer-service contact for orders: the open days and a phone number, both as plain public
 * strings.
 */
package com.gartevex.net.sdk.bean;

import java.io.Serializable;

/**
 * Mark：订单客服信息
 */
public class OrderServiceInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 开放的天数
     */
    public String days;

    /**
     * 联系电话
     */
    public String phone;

    public OrderServiceInfo() {
    }
}
