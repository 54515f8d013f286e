/*
 * Stand-in for the Baidu Map SDK's Projection: converts between map positions and pixels of the
 * map view, with the Web-Mercator scale of the current zoom level (256 px world at level 0).
 */
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * The SDK projects BD-09 positions through Baidu's own Mercator; this stub uses standard
 * Web-Mercator on a fixed status and view size, so its pixels only approximate the SDK's.
 */
public final class Projection {

    private final LatLng centre;
    private final double worldSize;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.centre = status.target;
        this.worldSize = 256 * Math.pow(2, status.zoom);
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng position) {
        if (position == null) {
            return null;
        }
        double x = worldX(position.longitude) - worldX(centre.longitude) + width / 2.0;
        double y = worldY(position.latitude) - worldY(centre.latitude) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        if (point == null) {
            return null;
        }
        double x = worldX(centre.longitude) + point.x - width / 2.0;
        double y = worldY(centre.latitude) + point.y - height / 2.0;
        double lng = x / worldSize * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    private double worldX(double lng) {
        return (lng + 180) / 360 * worldSize;
    }

    private double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }
}
