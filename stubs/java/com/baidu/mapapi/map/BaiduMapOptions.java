/*
 * Stand-in for the Baidu Map SDK's BaiduMapOptions: the settings a MapView is created with.
 */
package com.baidu.mapapi.map;

public final class BaiduMapOptions {

    boolean zoomControlsEnabled = true;
    boolean scaleControlEnabled = true;
    MapStatus mapStatus;

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        scaleControlEnabled = enabled;
        return this;
    }

    public BaiduMapOptions mapStatus(MapStatus status) {
        mapStatus = status;
        return this;
    }
}
