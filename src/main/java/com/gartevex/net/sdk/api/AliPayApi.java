/*
 * Starts Alipay trade payments and trade queries, building each body with RequestJson and the
 * current user, then executing the matching request class with the debug flag. A trade query's
 * result is adapted by AliTradeQueryCallback, so the caller receives only the trade state string.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.common.CommonError;
import com.gartevex.net.sdk.request.QueryAliTradeRequest;
import com.gartevex.net.sdk.request.SetAliTradePaymentRequest;
import com.gartevex.net.sdk.bean.AliTradePayment;
import com.gartevex.net.sdk.bean.ErrorMessage;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

/** 
 * <p> Class:AliPayApi </p>
 * <p> Description: 支付宝支付相关接口</p>
 */
public final class AliPayApi extends ApiBase implements AliPayManager {

    public AliPayApi(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable queryTrade(String tradeNo, ICallback<String> callback) {
        // Only the callback and the trade number are required; tradeNo is sent under the field
        // name "outTradeId".
        if (CheckParamUtils.isParamEmpty(callback, tradeNo))
            return null;

        String json = RequestJson.create()//
                .setInterfaceName("aliTradeQuery")//
                .putDataUser(getCurrentUser())//
                .putData("outTradeId", tradeNo)//
                .toString();
        QueryAliTradeRequest request = new QueryAliTradeRequest(json, new AliTradeQueryCallback(this, callback));
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable setTradePayment(int type, String tradeAmount, String phone, String zone, ICallback<AliTradePayment> callback) {
        if (CheckParamUtils.isParamEmpty(callback, tradeAmount, phone, zone))
            return null;

        // Trimming first lets an input such as "  -5" reach the sign check below as "-5".
        tradeAmount = tradeAmount.trim();
        // 限定金额不能小于0
        if (tradeAmount.startsWith("-")) {
            // The error is reported synchronously through the callback and null is returned, so no
            // request is sent; only a leading minus is tested, so "0" passes.
            callback.onError(ErrorMessage.create(CommonError.REQUEST_PARAMETER_ERROR_CODE,
                    CommonError.REQUEST_PARAMETER_ERROR_MSG));
            return null;
        }

        String json = RequestJson.create()//
                .setInterfaceName("aliTradePayment")//
                .putData("payType", type)//
                .putData("price", tradeAmount)//
                .putData("phone", phone)//
                .putData("zone", zone)//
                .putDataUser(getCurrentUser())//
                .toString();
        SetAliTradePaymentRequest request = new SetAliTradePaymentRequest(json, callback);
        request.execute(debug);
        return request;
    }

}
