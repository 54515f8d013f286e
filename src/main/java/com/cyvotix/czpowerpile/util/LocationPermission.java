/*
 * Reports whether fine location permission is granted, checked against
 * GarteVexApplication.instance, so that field must be set before the call. A grant of coarse
 * location alone yields false.
 */
package com.cyvotix.czpowerpile.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

import com.cyvotix.czpowerpile.config.GarteVexApplication;

public final class LocationPermission {

    public static boolean hasLocationPermission() {
        Context context = GarteVexApplication.instance;
        int permission = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }
}
