/*
 * Holds a Context and seven Baidu map BitmapDescriptor slots for route and marker icons, each
 * starting null; the constructor only stores the Context.
 */
package com.cyvotix.czpowerpile.view;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptor;

public final class MapIconHolder {
    BitmapDescriptor startMarker = null;
    BitmapDescriptor endIcon = null;
    BitmapDescriptor wayIcon = null;
    BitmapDescriptor selectedIcon = null;
    BitmapDescriptor normalIcon = null;
    BitmapDescriptor cachedIcon = null;
    BitmapDescriptor clusterIcon = null;

    Context context;

    public MapIconHolder(Context ctx) {

        this.context = ctx;
    }
}
