/*
 * Stand-in for the Baidu Map SDK's MapStatus: where the map looks (centre, zoom level, rotation,
 * overlook) and, once shown, the bounds it covers.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final float rotate;
    public final float overlook;
    /** The area the map view shows; null until the status belongs to a map. */
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, float rotate, float overlook, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.rotate = rotate;
        this.overlook = overlook;
        this.bound = bound;
    }

    @Override
    public String toString() {
        return "target: " + target + ", zoom: " + zoom + ", rotate: " + rotate + ", overlook: " + overlook;
    }

    public static final class Builder {
        private LatLng target;
        /** NaN: not given, the map keeps its level. */
        private float zoom = Float.NaN;
        private float rotate;
        private float overlook;

        public Builder() {
        }

        public Builder(MapStatus previous) {
            target = previous.target;
            zoom = previous.zoom;
            rotate = previous.rotate;
            overlook = previous.overlook;
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder rotate(float rotate) {
            this.rotate = rotate;
            return this;
        }

        public Builder overlook(float overlook) {
            this.overlook = overlook;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom, rotate, overlook, null);
        }
    }
}
