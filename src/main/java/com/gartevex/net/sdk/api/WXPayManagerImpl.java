/*
 * Turns payment calls into server requests through the same steps each time. Each method checks
 * its arguments and builds a RequestJson naming the server interface ("wxTradeQuery" or
 * "wxTradePayment"), with the current user and its fields. It wraps that JSON in a request object,
 * runs it with the inherited debug flag, and returns the object so the caller can cancel it. Trade
 * queries reach the caller only as the trade's state string, via TradeQueryCallback.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.bean.WXTradePayment;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.request.WxTradePaymentRequest;
import com.gartevex.net.sdk.request.WxTradeQuery;
import com.gartevex.net.sdk.util.CheckParamUtils;

/**
 * 微信支付接口实现<br>
 */

public final class WXPayManagerImpl extends ApiBase implements WXPayManager {

    public WXPayManagerImpl(boolean debug) {
        super(debug);
    }

    /***
     * 微信交易查询
     *
     * @param outTradeId  微信交易返回参数值
     * @param callback    回调
     */
    @Override
    public final Cancelable queryTrade(String appId, String outTradeId, ICallback<String> callback) {
        // Returns null and starts nothing when the callback or appId is empty; outTradeId is not
        // part of this check.
        if (CheckParamUtils.isParamEmpty(callback, appId)) return null;

        String requestJson = RequestJson.create()
                .setInterfaceName("wxTradeQuery")
                .putDataUser(getCurrentUser())
                .putData("outTradeId", outTradeId)
                .putData("wxAppId", appId)
                .toString();

        // TradeQueryCallback strips the result down to its state before the caller's callback sees
        // it.
        WxTradeQuery tradeQuery = new WxTradeQuery(requestJson, new TradeQueryCallback(this, callback));

        tradeQuery.execute(debug);

        return tradeQuery;
    }

    /***
     * 生成交易
     */
    @Override
    public final Cancelable setTradePayment(int payType, String appId, String price, String spbillCreateIp, String phone, String zone,
                                            ICallback<WXTradePayment> callback) {
        if (CheckParamUtils.isParamEmpty(callback, appId, price, spbillCreateIp, phone, zone)) return null;
        // Trimming first means an input like " -5" starts with '-' and is rejected below; the
        // check looks only at the first character, so "0" or any text without a leading '-'
        // passes.
        price = price.trim();
        if (price.startsWith("-")) {
            callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG));
            return null;
        }
        String requestJson = RequestJson.create().setInterfaceName("wxTradePayment")
                .putDataUser(getCurrentUser())
                .putData("payType", payType)
                .putData("price", price)
                .putData("platform", 2)
                .putData("spbillCreateIp", spbillCreateIp)
                .putData("phone", phone)
                .putData("zone", zone)
                .putData("wxAppId", appId)
                .toString();
        WxTradePaymentRequest paymentRequest = new WxTradePaymentRequest(requestJson, callback);
        paymentRequest.execute(debug);
        return paymentRequest;
    }
}
