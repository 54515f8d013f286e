package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.VehicleDiscountList;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

/** 
 * <p> Class:VehicleManager </p>
 * <p> Description: 车辆优惠信息的接口管理类</p>
 */
public interface VehicleManager {

    /**
     * 查询车型优惠信息
     *
     * @param brandId    品牌id
     * @param modelId    车型id
     * @param page       页码,从1开始
     * @param callback   回调
     */
    Cancelable queryVehicleDiscount(int brandId,int modelId, int page,ICallback<VehicleDiscountList> callback);

}
