/*
 * Converts between Baidu and common map coordinates in two ways. One method works on a
 * longitude/latitude pair with a fixed-offset polar formula. The other passes a latitude/longitude
 * point through the Baidu map SDK's CoordinateConverter.
 */
package com.cyvotix.czpowerpile.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

/**
 * Baidu经纬度坐标转换工具类
 */
public final class CoordinateUtil {

    static double xPi = 52.35987755982988;
    static double pi = 3.141592653589793;
    static double earthRadius = 6.378245E06;
    static double eccentricity = 0.006693421622965943;

    /**
     *  BD-09 to GCJ-02, returns {lon, lat}
     */
    public static double[] offsetCoordinate(double bdLon,double bdLat){
        double x = bdLon  - 0.0065;
        double y = bdLat  - 0.006;
        // Takes the fixed offsets off the point, then nudges its polar radius and angle by small
        // sine and cosine terms of the shifted values. After that it projects back to x and y.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * xPi);
        double gcLon = z * Math.cos(theta);
        double gcLat = z * Math.sin(theta);
        // Returns longitude first, unlike toBaiduLatLng, which takes latitude first.
        return new double[]{gcLon,gcLat};
    }

    /**
     * GCJ-02 to BD-09
     */
    public static LatLng toBaiduLatLng(double lat, double lun){
        // LatLng takes latitude then longitude, so lun is the longitude here.
        LatLng gpsLatLng = new LatLng(lat,lun);
        CoordinateConverter converter= new CoordinateConverter();
        // COMMON marks the input as coming from the non-Baidu system named in the javadoc.
        // convert() then returns the matching Baidu point.
        converter.from(CoordinateConverter.CoordType.COMMON);
        converter.coord(gpsLatLng);
       return converter.convert();
    }

}
