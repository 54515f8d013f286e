/*
 * Wraps map results in small holder objects, one for a search POI and one for a location fix, each
 * carrying its value in a public field.
 */
package com.cyvotix.czpowerpile.event;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;

/**
 * 地图结果占位类
 */
public final class MapResultHolder {
    public MapResultHolder() {}

    public static class PoiInfoHolder {
        public PoiInfo poiInfo;

        public PoiInfoHolder(PoiInfo info) {
            poiInfo = info;
        }
    }

    public static class BDLocationHolder {
        public BDLocation location;

        public BDLocationHolder(BDLocation location) {
            this.location = location;
        }
    }
}
