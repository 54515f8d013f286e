package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.CarInfo;
import com.gartevex.net.sdk.bean.NoPlugChargeCarInfo;
import com.gartevex.net.sdk.bean.PlugChargeCarInfo;
import com.gartevex.net.sdk.bean.VehicleBrandInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

/**
 * 车辆管理
 */
public interface CarsManager {
    /**
     * 查询用户车辆信息
     */
    Cancelable queryCarList(ICallback<List<CarInfo>> callback);
    /**
     * 添加用户车辆信息
     */
    Cancelable addUserCar(int brandId, String plateNo, String code, int energyType, String color, ICallback<Boolean> callback);
    /**
     * 查询车辆厂商
     */
    Cancelable queryCarCompanies(ICallback<List<VehicleBrandInfo>> callback);
    /**
     * 查询车辆型号
     */
    Cancelable queryCarModel(int companyId,ICallback<List<VehicleBrandInfo>> callback);
    /**
     * 查询即插即充车辆信息
     */
    Cancelable queryPlugChargeCarList(ICallback<List<PlugChargeCarInfo>> callback);
    /**
     * 添加即插即充车辆信息
     */
    Cancelable addPlugChargeCar(int brandId, String plateNo, String code, String engineNo, ICallback<Boolean> callback);
    /**
     * 删除即插即充车辆
     */
    Cancelable delPlugChargeCar(int carId, ICallback<Boolean> callback);
    /**
     * 删除用户车辆
     */
    Cancelable delCar(int id, ICallback<Boolean> callback);

    /**
     * 查询非即插即充车辆信息
     */
    Cancelable queryNoPlugChargeCarList(ICallback<List<NoPlugChargeCarInfo>> callback);

}
