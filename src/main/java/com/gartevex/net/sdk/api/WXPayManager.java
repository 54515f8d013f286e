package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.WXTradePayment;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

/** 
 * <p> Class:WXPayManager </p>
 * <p> Description: 微信支付预充值相关接口管理类</p>
 */
public interface WXPayManager {
    /**
     * 微信预充值下单
     * 
     * @param payType  支付类型 1是公众号支付 2是app支付
     * @param outTradeNo 商户订单号
     * @param price 充值的金额
     * @param phone 充值的手机号
     * @param zone 手机号的区域代码
     * @param openId 微信的openid
     * @param callback 回调
     */
    Cancelable setTradePayment(int payType, String outTradeNo, String price, String phone, String zone, String openId,ICallback<WXTradePayment> callback);

    /**
     * 微信预充值查询
     * 
     * @param orderNo  商户的订单号
     * @param tradeNo  微信的订单号
     * @param callback 查询微信支付结果  返回值(String) returnCode  0  微信支付成功、1  微信支付失败、2等待支付
     */
    Cancelable queryTrade(String orderNo,String tradeNo,ICallback<String> callback);

}
