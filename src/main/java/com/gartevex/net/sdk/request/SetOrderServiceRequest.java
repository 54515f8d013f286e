/*
 * Sets how a charging order's service-fee discount is applied and parses the response into a
 * single OrderServiceInfo for the callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.OrderServiceInfo;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * 设置充电订单服务费折扣使用
 */
public final class SetOrderServiceRequest extends BaseRequest<OrderServiceInfo> {
    public SetOrderServiceRequest(String params, ICallback<OrderServiceInfo> callback) {
        super(params, callback);
    }

    @Override
    public Class<OrderServiceInfo> getResultClass() {
        // No parseObject override exists here, so BaseRequest parses the result with this class.
        return OrderServiceInfo.class;
    }

    @Override
    public String buildRequest() {
        return "/charging/v1/user/set_order_service";
    }
}
