/*
 * Declares the charging-station device queries and commands. It looks up stations by code, by
 * distance with paging, or by fuzzy search, and it covers a station's piles, a gun's info and live
 * charging data, and fee lists per station or per pile, plus start and stop charging. Every call
 * returns a Cancelable. Queries deliver typed results through ICallback, while the two charge
 * commands report through ISDKCallback.
 */
package com.gartevex.net.sdk.api;

import com.gartevex.net.sdk.bean.ChargingGunInfo;
import com.gartevex.net.sdk.bean.ChargingPileInfo;
import com.gartevex.net.sdk.bean.ChargingStationFeeListInfo;
import com.gartevex.net.sdk.bean.ChargingStationInfo;
import com.gartevex.net.sdk.bean.RealTimeDataInfo;
import com.gartevex.net.sdk.callback.ICallback;
import com.gartevex.net.sdk.callback.ISDKCallback;
import com.gartevex.net.sdk.callback.base.Cancelable;

import java.util.List;

/**
 * GarteVexNetSDK hands out DeviceManagerImpl(false) from getDeviceManager and
 * DeviceManagerImpl(true) from getSyncDeviceManager behind this one interface.
 */
public interface DeviceManager {
    /**
     * 获取站点信息
     */
    Cancelable queryStationInfo(String stationCode, ICallback<ChargingStationInfo> callback);

    /**
     * 获取附近（允许搜索范围内）有效站点信息
     */
    Cancelable queryNearestDistanceStation(int page, int pageSize, String latitude, String longitude, ICallback<List<ChargingStationInfo>> callback);

    /**
     * 模糊查询站点信息
     */
    Cancelable queryFuzzyStation(String stationCode, int type, int result, ICallback<List<ChargingStationInfo>> callback);

    /**
     * 获取站点电桩信息
     */
    Cancelable queryStationPileInfo(String stationCode, ICallback<List<ChargingPileInfo>> callback);

    /**
     * 查询枪实时充电数据
     */
    Cancelable queryRealTimeData(String stationCode, String pileCode, String orderChargeCode, ICallback<RealTimeDataInfo> callback);

    /**
     * 查询枪信息
     */
    Cancelable queryGunInfo(String stationCode, String pileCode, ICallback<ChargingGunInfo> callback);

    /**
     * 查询充电站收费列表
     */
    Cancelable queryStationFeeInfo(String stationCode, ICallback<ChargingStationFeeListInfo> callback);

    /**
     * 查询枪收费列表
     */
    Cancelable queryStationFeeInfo(String stationCode, String pileCode, ICallback<ChargingStationFeeListInfo> callback);

    /**
     * 开始充电
     */
    Cancelable setStartCharge(String stationCode, String pileCode, String gunCode, String orderChargeCode, String chargePwd,
                              ISDKCallback callback);

    /**
     * 停止充电
     */
    Cancelable setStopCharge(String stationCode, String pileCode, String gunCode, ISDKCallback callback);
}
