/*
 * Stand-in for the Baidu Map SDK's MapStatusUpdate: a change of the map status (a new status, a
 * new centre, a zoom level), applied to the map's current status.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLng target, float zoom, float zoomBy) {
        this.status = status;
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    /** The status after this update; what the update leaves out stays as it was. */
    MapStatus applyTo(MapStatus current) {
        LatLng newTarget = current.target;
        float newZoom = current.zoom;
        float rotate = current.rotate;
        float overlook = current.overlook;
        if (status != null) {
            if (status.target != null) {
                newTarget = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                newZoom = status.zoom;
            }
            rotate = status.rotate;
            overlook = status.overlook;
        }
        if (target != null) {
            newTarget = target;
        }
        if (!Float.isNaN(zoom)) {
            newZoom = zoom;
        }
        newZoom += zoomBy;
        newZoom = Math.max(BaiduMap.MIN_ZOOM, Math.min(BaiduMap.MAX_ZOOM, newZoom));
        return new MapStatus(newTarget, newZoom, rotate, overlook, null);
    }
}
