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
     * @param page       页码,从1开始
     * @param size       条目数量
     * @param status     1 可用, 2 不可用
     * @param callback   回调
     */
    Cancelable queryVehicleDiscount(int page, int size, int status, ICallback<VehicleDiscountList> callback);

}
