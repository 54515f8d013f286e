/*
 * Stand-in for the Baidu Map SDK's Polyline: a line through points on the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    List<LatLng> points;
    int color;
    int width;
    boolean dottedLine;

    Polyline() {
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDottedLine() {
        return dottedLine;
    }
}
