/*
 * Declares Alipay trade calls. One sets up a payment for an order, amount and account, and the
 * other queries a trade's status by its trade number.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.AliTradePayment;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

public interface AliPayManager {

    /**
     * 设置支付宝交易
     */
    Cancelable setTradePayment(int payType, String orderNo, String money, String accountId, ICallback<AliTradePayment> callback);

    /**
     * 查询支付宝交易状态
     */
    Cancelable queryTrade(String tradeNo, ICallback<String> callback);
}
