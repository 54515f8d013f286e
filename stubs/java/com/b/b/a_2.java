/*
 * Stand-in for the obfuscated HTTP library's activity lifecycle hook (com.b.b.a_2; no registry
 * serves it). The SDK registers it with the Application; this stand-in ties no request to an
 * activity, so every callback is empty.
 */
package com.b.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class a_2 implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
