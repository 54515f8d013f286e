/*
 * Stand-in for the Baidu Navi SDK's GeoPoint: a position in millionths of a degree.
 */
package com.baidu.nplatform.comapi.basestruct;

public class GeoPoint {

    private int latitudeE6;
    private int longitudeE6;

    public GeoPoint(int longitudeE6, int latitudeE6) {
        this.longitudeE6 = longitudeE6;
        this.latitudeE6 = latitudeE6;
    }

    public int getLatitudeE6() {
        return latitudeE6;
    }

    public int getLongitudeE6() {
        return longitudeE6;
    }
}
