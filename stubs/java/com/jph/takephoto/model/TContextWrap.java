/*
 * Stand-in for TakePhoto's TContextWrap: the activity TakePhoto works for (made by of(Activity)).
 */
package com.jph.takephoto.model;

import android.app.Activity;

public class TContextWrap {

    public final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }
}
