/*
 * Hosts the guidance screen of the Baidu navigation SDK. onCreate obtains the route guide manager
 * and uses the view it returns as content. Each lifecycle callback is forwarded to that manager
 * after the super call, and the activity finishes when the SDK reports that guidance has ended.
 */
package com.cyvotix.czpowerpile.map.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;

/**
 * 导航页：路线规划成功后打开，显示百度导航 SDK 的导航界面，生命周期转交给 SDK，导航结束时关闭
 */
public class NaviGuideActivity extends Activity {

    private IBNRouteGuideManager mRouteGuideManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        View view = mRouteGuideManager.onCreate(this, new IBNRouteGuideManager.OnNavigationListener() {
            @Override
            public void onNaviGuideEnd() {
                finish();
            }

            @Override
            public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
            }
        });
        // If the SDK returns no view, no content is set and the window stays empty.
        if (view != null) {
            setContentView(view);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRouteGuideManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mRouteGuideManager.onDestroy(false);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back presses go only to the SDK; this method never finishes the
        // activity itself.
        mRouteGuideManager.onBackPressed(false);
    }
}
