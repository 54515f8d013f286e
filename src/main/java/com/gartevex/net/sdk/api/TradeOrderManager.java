/*
 * Declares the order and payment calls: paying an order by payType with a bonusId, the current
 * charging order, monthly orders by page and size, one order's detail and service history by
 * orderChargeCode, and yearly charging statistics. userPayment reports through ISDKCallback and
 * the queries through typed ICallback results; each returns a Cancelable.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ChargingStatisticsInfo;
import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.bean.OrderDetailInfo;
import com.gartevex.net.sdk.bean.OrderMonthInfo;
import com.gartevex.net.sdk.bean.OrderTradeServiceHistroy;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

/**
 * getTradeOrderManager and getSyncTradeOrderManager supply TradeOrderManagerImpl with false and
 * true respectively.
 */
public interface TradeOrderManager {

    /**
     * 用户支付
     *
     * @param payType    支付类型
     * @param bonusId    优惠券id(支付类型 2、3 时带上)
     * @param outTradeId 订单号
     * @param callback   回调函数
     */
    Cancelable userPayment(int payType, int bonusId, String outTradeId, ISDKCallback callback);

    /**
     * 查询充电订单信息
     */
    Cancelable queryChargingOrder(ICallback<OrderChargingInfo> callback);

    /**
     * 按月查询充电订单
     */
    Cancelable queryMonthOrder(int page, int size, int year, int month, ICallback<List<OrderMonthInfo>> callback);

    /**
     * 查询订单详情
     */
    Cancelable queryOrderDetail(String orderChargeCode, ICallback<OrderDetailInfo> callback);

    /**
     * 查询充电历史订单
     */
    Cancelable queryServiceDetail(String orderChargeCode, ICallback<OrderTradeServiceHistroy> callback);

    /**
     * 年度充电统计
     */
    Cancelable queryChargingStatistics(ICallback<ChargingStatisticsInfo> callback);

   }
