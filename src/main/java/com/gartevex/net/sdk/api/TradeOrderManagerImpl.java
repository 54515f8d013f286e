/*
 * Implements the trade-order calls: the current charging order, charging statistics, orders by
 * month, order and service details, and payment. Each builds a RequestJson body with an interface
 * name, the current user and its own fields. It wraps that body with the callback in a matching
 * request object, runs execute with the debug flag and returns the object as a Cancelable. Only
 * the calls taking an outTradeId check their arguments first, returning null when the callback or
 * id is empty.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.request.QueryChargingOrderRequest;
import com.gartevex.net.sdk.request.QueryChargingStatisticsRequest;
import com.gartevex.net.sdk.request.QueryOrderDetailRequest;
import com.gartevex.net.sdk.request.QueryMonthOrderRequest;
import com.gartevex.net.sdk.request.QueryOrderServiceDetailRequest;
import com.gartevex.net.sdk.request.UserPaymentRequest;
import com.gartevex.net.sdk.bean.ChargingStatisticsInfo;
import com.gartevex.net.sdk.bean.OrderChargingInfo;
import com.gartevex.net.sdk.bean.OrderDetailInfo;
import com.gartevex.net.sdk.bean.OrderMonthInfo;
import com.gartevex.net.sdk.bean.OrderTradeServiceHistroy;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.callback.base.Cancelable;
import com.gartevex.net.sdk.json.RequestJson;
import com.gartevex.net.sdk.util.CheckParamUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 交易订单相关接口实现
 * </pre>
 */
public final class TradeOrderManagerImpl extends ApiBase implements TradeOrderManager {

    public TradeOrderManagerImpl(boolean debug) {
        super(debug);
    }

    @Override
    public Cancelable queryChargingOrder(ICallback<OrderChargingInfo> callback) {
        // Nothing is validated here, so a request is built and executed whatever the callback is;
        // the body holds only the interface name and the user.
        String body = RequestJson.create()
                .setInterfaceName("orderCharging")
                .putDataUser(getCurrentUser()).toString();
        QueryChargingOrderRequest request = new QueryChargingOrderRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryChargingStatistics(ICallback<ChargingStatisticsInfo> callback) {
        // Same shape as queryChargingOrder, with the chargingStatistics interface and its own
        // request class.
        String body = RequestJson.create()
                .setInterfaceName("chargingStatistics")
                .putDataUser(getCurrentUser()).toString();
        QueryChargingStatisticsRequest request = new QueryChargingStatisticsRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryMonthOrder(int page, int size, int year, int month, ICallback<List<OrderMonthInfo>> callback) {
        // year, month, page and size are sent as given with no range checks; e.g. month 13 is
        // passed straight through.
        String body = RequestJson.create()
                .setInterfaceName("orderMonth")
                .putDataUser(getCurrentUser())
                .putData("month", month).putData("page", page).putData("size", size)
                .putData("year", year).toString();
        QueryMonthOrderRequest request = new QueryMonthOrderRequest(
                body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryOrderDetail(String outTradeId, ICallback<OrderDetailInfo> callback) {
        // A null return means the callback or outTradeId was empty and no request went out.
        if (CheckParamUtils.isParamEmpty(callback, outTradeId)) {
            return null;
        }
        String body = RequestJson.create()
                .setInterfaceName("orderDetail")
                .putDataUser(getCurrentUser()).putData("outTradeId", outTradeId)
                .toString();
        QueryOrderDetailRequest request = new QueryOrderDetailRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable queryServiceDetail(String outTradeId, ICallback<OrderTradeServiceHistroy> callback) {
        // Same guard and body as queryOrderDetail, differing only in the interface name and the
        // request class.
        if (CheckParamUtils.isParamEmpty(callback, outTradeId)) {
            return null;
        }
        String body = RequestJson.create()
                .setInterfaceName("orderServiceDetail")
                .putDataUser(getCurrentUser()).putData("outTradeId", outTradeId)
                .toString();
        QueryOrderServiceDetailRequest request = new QueryOrderServiceDetailRequest(body, callback);
        request.execute(debug);
        return request;
    }

    @Override
    public Cancelable userPayment(int type, int bonusId, String outTradeId, ISDKCallback callback) {
        if (CheckParamUtils.isParamEmpty(callback, outTradeId)) {
            return null;
        }
        // type and outTradeId are always sent; bonusId is added afterwards only under the
        // condition below.
        RequestJson json = RequestJson.create().setInterfaceName("userPayment")
                .putDataUser(getCurrentUser()).putData("type", type).putData("outTradeId", outTradeId);
        // For example, type 1 with bonusId 7 sends no bonusId at all, while type 2 with bonusId 7
        // includes it.
        if(type == 2 || type ==3 ){
            //类型 2、3 需要带上 bonusId
            json.putData("bonusId",bonusId);
        }
        UserPaymentRequest request = new UserPaymentRequest(
                json.toString(), callback);
        request.execute(debug);
        return request;
    }
}
