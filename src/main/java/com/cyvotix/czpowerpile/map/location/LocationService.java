/*
 * Wraps one LocationClient: the constructor applies the default options, listeners registered here
 * receive the results, and start and stop turn location updates on and off. setLocationOption
 * replaces the client's options without changing the cached default.
 */
package com.cyvotix.czpowerpile.map.location;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位服务的封装，应用内只有一个实例(GarteVexApplication.mapHelper)
 *
 * 定位结果为百度坐标(bd09ll)，并带有地址、位置描述和周边 POI，供首页显示当前城市和街道
 */
public class LocationService {
    /** 连续定位的间隔(毫秒) */
    private static final int SCAN_SPAN = 3000;

    private final LocationClient client;
    /**
     * Built on the first call to getDefaultLocationClientOption and then reused, so every call
     * returns the same object.
     */
    private LocationClientOption defaultOption;

    public LocationService(Context context) {
        client = new LocationClient(context);
        // The options are set in the constructor, before any start can happen, so the first
        // request already uses them.
        client.setLocOption(getDefaultLocationClientOption());
    }

    public void registerListener(BDAbstractLocationListener listener) {
        client.registerLocationListener(listener);
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void setLocationOption(LocationClientOption option) {
        client.setLocOption(option);
    }

    /**
     * 默认定位参数：高精度、百度坐标、连续定位，需要地址、位置描述和周边 POI
     */
    public LocationClientOption getDefaultLocationClientOption() {
        if (defaultOption == null) {
            defaultOption = new LocationClientOption();
            defaultOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            defaultOption.setCoorType("bd09ll");
            // With 3000 here the client keeps reporting a location about every 3 seconds until
            // stop is called.
            defaultOption.setScanSpan(SCAN_SPAN);
            defaultOption.setIsNeedAddress(true);
            defaultOption.setIsNeedLocationDescribe(true);
            defaultOption.setIsNeedLocationPoiList(true);
            defaultOption.setOpenGps(true);
        }
        return defaultOption;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
