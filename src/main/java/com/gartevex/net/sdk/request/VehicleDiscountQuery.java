/*
 * Queries vehicle discounts, parsed into a single VehicleDiscountList object and delivered as is
 * to the caller's callback.
 */
package com.gartevex.net.sdk.request;

import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.gartevex.net.sdk.callback.ICallback;

/**
 * @Description: 车辆优惠查询
 */
public final class VehicleDiscountQuery extends BaseRequest<VehicleDiscountList> {
    public VehicleDiscountQuery(String bodyContent, ICallback<VehicleDiscountList> callback) {
        super(bodyContent, callback);
    }

    @Override
    public final Class<VehicleDiscountList> getResultClass() {
        return VehicleDiscountList.class;
    }

    @Override
    public final String buildRequest() {
        return "/charging/v1/vehicle_discount/query_list";
    }
}
