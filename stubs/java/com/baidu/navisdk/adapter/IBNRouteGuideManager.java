/*
 * Stand-in for the Baidu Navi SDK's IBNRouteGuideManager: the turn-by-turn guidance screen of the
 * route last planned, following the hosting activity's lifecycle.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;

public interface IBNRouteGuideManager {

    View onCreate(Activity activity, OnNavigationListener listener);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean force);

    void onBackPressed(boolean showExitDialog);

    interface OnNavigationListener {
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }
}
