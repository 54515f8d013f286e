/*
 * Stand-in for the Baidu Map SDK's PoiInfo: one place a POI search found.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String uid;
    public String name;
    public String address;
    public String province;
    public String city;
    public String area;
    /** BD-09 position. */
    public LatLng location;

    @Override
    public String toString() {
        return "PoiInfo: name = " + name + "; uid = " + uid + "; address = " + address + "; city = " + city
                + "; location = " + location;
    }
}
