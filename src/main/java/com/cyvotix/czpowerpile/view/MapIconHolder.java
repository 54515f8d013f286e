package com.cyvotix.czpowerpile.view;

import android.content.Context;

import com.baidu.mapapi.map.BitmapDescriptor;

public final class MapIconHolder {
    BitmapDescriptor startIcon = null;
    BitmapDescriptor endIcon = null;
    BitmapDescriptor wayIcon = null;
    BitmapDescriptor focusIcon = null;
    BitmapDescriptor normalIcon = null;

    Context ctx;

    public MapIconHolder(Context ctx) {

        this.ctx = ctx;
    }
}
