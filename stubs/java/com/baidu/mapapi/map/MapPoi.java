/*
 * Stand-in for the Baidu Map SDK's MapPoi: a place label of the base map that was tapped.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapPoi {

    private final String name;
    private final LatLng position;
    private final String uid;

    /** The real SDK makes these itself; here a test makes one to hand a POI tap on. */
    public MapPoi(String uid, String name, LatLng position) {
        this.uid = uid;
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getUid() {
        return uid;
    }
}
