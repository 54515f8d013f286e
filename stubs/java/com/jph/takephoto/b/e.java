/*
 * Stand-in for TakePhoto's TContextWrap, under its obfuscated names: the activity TakePhoto works
 * for (a(Activity) = of).
 */
package com.jph.takephoto.b;

import android.app.Activity;

public class e {

    public final Activity a;

    private e(Activity activity) {
        a = activity;
    }

    public static e a(Activity activity) {
        return new e(activity);
    }
}
