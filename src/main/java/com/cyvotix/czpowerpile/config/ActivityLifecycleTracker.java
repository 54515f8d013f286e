/*
 * Counts the app's activities that are currently created and currently started, once this object
 * is registered as lifecycle callbacks on the Application. Create and start events raise a
 * counter, and destroy and stop events lower it.
 */
package com.cyvotix.czpowerpile.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 统计已创建和已启动的Activity数量
 */
public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every tracker instance shares the counts, and they live for the whole process.
     */
    private static int createdCount;
    private static int startedCount;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ++createdCount;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ++startedCount;
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {
        --startedCount;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {
        --createdCount;
    }


    public ActivityLifecycleTracker() {}
}
