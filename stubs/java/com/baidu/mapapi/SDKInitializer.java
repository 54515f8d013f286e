/*
 * Stand-in for the Baidu Map SDK's SDKInitializer: remembers the application context the map,
 * search and bitmap parts need (the real one also loads the native engine and checks the key).
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext() != null
                ? context.getApplicationContext()
                : context;
    }

    /** The context given to {@link #initialize(Context)}, or null before it. */
    public static Context getContext() {
        return context;
    }
}
