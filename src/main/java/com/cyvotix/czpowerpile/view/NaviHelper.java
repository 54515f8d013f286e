/*
 * Wraps Baidu navigation SDK setup and two-point route planning for an Activity. The constructor
 * starts SDK initialization only when the app directory can be created. On success it also sets up
 * text-to-speech with the same storage path and app name. Callers then pass start and end nodes to
 * startRoutePlan, which converts them to SDK nodes and requests a route. The SDK's result messages
 * arrive on a main-thread Handler and become the two RoutePlanListener callbacks.
 */
package com.cyvotix.czpowerpile.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRoutePlanManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBaiduNaviManager;
import com.cyvotix.czpowerpile.bean.BDRoutePlanNode;
import com.cyvotix.czpowerpile.config.AppConfig;
import com.cyvotix.czpowerpile.util.StorageUtil;

import java.util.ArrayList;
import java.util.List;

public class NaviHelper {

    /**
     * Receives route outcomes on the main thread: routePlanFailed when planning fails,
     * routePlanToNavi when the SDK moves from planning into navigation.
     */
    public interface RoutePlanListener {
        void routePlanFailed();
        void routePlanToNavi();
    }

    private static final String TAG = "b";

    /**
     * May be null or replaced at any time; each message reads the current value, so a listener set
     * after startRoutePlan still gets the result.
     */
    public RoutePlanListener listener;

    public void setListener(RoutePlanListener listener) {
        this.listener = listener;
    }

    private boolean initialized;
    private Activity activity;

    public NaviHelper(Activity activity) {
        this.activity = activity;

        // If the app directory cannot be created, SDK initialization is skipped here and
        // startRoutePlan will find the SDK not initialized.
        if (StorageUtil.createAppDirectory()) {
            BaiduNaviManagerFactory.getBaiduNaviManager().init(this.activity, StorageUtil.getExternalStoragePath(), "CZPowerPile", new IBaiduNaviManager.INaviInitListener() {

                @Override
                public void onAuthResult(int status, String msg) {
                    AppConfig.isDebuggable();
                }

                @Override
                public void initStart() {

                }

                // TTS setup needs the navigation SDK to be ready, so it runs only inside this
                // success callback, using the application context rather than the Activity.
                @Override
                public void initSuccess() {
                    initialized = true;

                    BaiduNaviManagerFactory.getTTSManager().initTTS(activity.getApplicationContext(), StorageUtil.getExternalStoragePath(), "CZPowerPile", "YOUR_TTS_APP_ID");

                    BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
                        @Override
                        public void onPlayStart() {
                            AppConfig.isDebuggable();
                        }

                        @Override
                        public void onPlayEnd(String speechId) {
                            AppConfig.isDebuggable();
                        }

                        @Override
                        public void onPlayError(int code, String message) {
                            AppConfig.isDebuggable();
                        }
                    });

                    // Binding the Handler to the main looper makes TTS state messages arrive on
                    // the UI thread.
                    BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            AppConfig.isDebuggable();
                        }
                    });
                }

                @Override
                public void initFailed() {

                }
            });
        }
    }

    /**
     * Guarded by the SDK's own init flag: before initialization finishes, or after it failed, the
     * request is dropped without calling either listener method.
     */
    public final void startRoutePlan(BDRoutePlanNode start, BDRoutePlanNode end) {
        if (BaiduNaviManagerFactory.getBaiduNaviManager().isInited()) {
            launchRoutePlan(start, end);
        }
    }

    private void launchRoutePlan(BDRoutePlanNode start, BDRoutePlanNode end) {
        // Only longitude, latitude, name and description are copied from each app node; both ends
        // get the same fixed last argument.
        BNRoutePlanNode startNode = new BNRoutePlanNode(start.longitude, start.latitude, start.name, start.description, 3);
        BNRoutePlanNode endNode = new BNRoutePlanNode(end.longitude, end.latitude, end.name, end.description, 3);
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add(startNode);
        nodes.add(endNode);

        // A main-looper Handler receives the planning messages, so listener callbacks may touch
        // views directly.
        BaiduNaviManagerFactory.getRoutePlanManager().routeplanToNavi(nodes, 1, null, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // route planning failed
                    case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_FAILED:

                        if (listener != null) {
                            listener.routePlanFailed();
                        }
                        break;

                    // The start message needs no action; only failure and the hand-off to
                    // navigation are reported.
                    case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_START:
                        break;

                    // route planned, switching to navigation
                    case IBNRoutePlanManager.MSG_NAVI_ROUTE_PLAN_TO_NAVI:

                        if (listener != null) {
                            listener.routePlanToNavi();
                        }

                        break;
                }
            }
        });
    }
}
