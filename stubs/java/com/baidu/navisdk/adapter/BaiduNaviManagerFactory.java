/*
 * Stand-in for the Baidu Navi SDK's BaiduNaviManagerFactory. No navigation engine or voice here:
 * init succeeds at once (the listener hears start, auth 0 and success); the route planner checks
 * the nodes it is given (at least two, valid coordinates, start and end at least 10 m apart) and
 * "plans" the straight line through them, then tells the handler START, SUCCESS and TO_NAVI, or
 * START and FAILED; the guidance screen shows the route last planned (from, to, straight-line
 * length) and ends when left with back; the voice engine keeps its settings and says nothing.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.navisdk.util.jar.JarUtils;

import java.util.List;
import java.util.Locale;

public final class BaiduNaviManagerFactory {

    private static final NaviManager NAVI_MANAGER = new NaviManager();
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final TTSManager TTS_MANAGER = new TTSManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();

    private BaiduNaviManagerFactory() {
    }

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static IBNTTSManager getTTSManager() {
        return TTS_MANAGER;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    private static final class NaviManager implements IBaiduNaviManager {
        private volatile boolean inited;

        /**
         * sdcardRootPath and appFolderName are ignored, because no engine data is stored. When
         * called on the main thread, the listener hears start, auth and success before init
         * returns.
         */
        @Override
        public void init(Activity activity, String sdcardRootPath, String appFolderName,
                         final INaviInitListener listener) {
            JarUtils.setResources(activity.getApplicationContext().getResources());
            Runnable initialise = new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.initStart();
                        listener.onAuthResult(0, "success");
                    }
                    inited = true;
                    if (listener != null) {
                        listener.initSuccess();
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                initialise.run();
            } else {
                new Handler(Looper.getMainLooper()).post(initialise);
            }
        }

        @Override
        public boolean isInited() {
            return inited;
        }
    }

    private static final class RoutePlanManager implements IBNRoutePlanManager {
        /** Start and end of the route last planned, for the guidance screen. */
        private volatile BNRoutePlanNode[] plannedRoute;

        /**
         * preference (the route policy) and extras are ignored, so every plan is the same straight
         * line whatever policy is asked for.
         */
        @Override
        public boolean routeplanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras,
                                       Handler handler) {
            if (!NAVI_MANAGER.isInited()) {
                return false;
            }
            boolean planned = plannable(nodes);
            plannedRoute = planned ? new BNRoutePlanNode[]{nodes.get(0), nodes.get(nodes.size() - 1)} : null;
            if (handler != null) {
                handler.sendMessage(Message.obtain(handler, MSG_NAVI_ROUTE_PLAN_START));
                if (planned) {
                    handler.sendMessage(Message.obtain(handler, MSG_NAVI_ROUTE_PLAN_SUCCESS));
                    handler.sendMessage(Message.obtain(handler, MSG_NAVI_ROUTE_PLAN_TO_NAVI));
                } else {
                    handler.sendMessage(Message.obtain(handler, MSG_NAVI_ROUTE_PLAN_FAILED));
                }
            }
            return true;
        }

        private static boolean plannable(List<BNRoutePlanNode> nodes) {
            if (nodes == null || nodes.size() < 2) {
                return false;
            }
            for (BNRoutePlanNode node : nodes) {
                if (node == null || Math.abs(node.getLatitude()) > 90 || Math.abs(node.getLongitude()) > 180
                        || (node.getLatitude() == 0 && node.getLongitude() == 0)) {
                    return false;
                }
            }
            BNRoutePlanNode start = nodes.get(0);
            BNRoutePlanNode end = nodes.get(nodes.size() - 1);
            return DistanceUtil.getDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                    new LatLng(end.getLatitude(), end.getLongitude())) >= 10;
        }
    }

    private static final class TTSManager implements IBNTTSManager {
        private Context context;
        private IOnTTSPlayStateChangedListener listener;
        private Handler handler;

        /**
         * The paths and ttsAppId are ignored. The listener and handler kept below are never
         * called, since nothing is ever spoken.
         */
        @Override
        public void initTTS(Context context, String sdcardRootPath, String appFolderName, String ttsAppId) {
            this.context = context;
        }

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
            this.handler = handler;
        }
    }

    private static final class RouteGuideManager implements IBNRouteGuideManager {
        private OnNavigationListener listener;
        private boolean guiding;

        @Override
        public View onCreate(Activity activity, OnNavigationListener listener) {
            BNRoutePlanNode[] route = ROUTE_PLAN_MANAGER.plannedRoute;
            if (route == null) {
                return null;
            }
            this.listener = listener;
            guiding = true;
            double metres = DistanceUtil.getDistance(new LatLng(route[0].getLatitude(), route[0].getLongitude()),
                    new LatLng(route[1].getLatitude(), route[1].getLongitude()));
            TextView view = new TextView(activity);
            view.setGravity(Gravity.CENTER);
            view.setText(String.format(Locale.CHINA, "%s → %s\n全程约 %.1f 公里", name(route[0], "起点"),
                    name(route[1], "终点"), metres / 1000));
            return view;
        }

        private static String name(BNRoutePlanNode node, String fallback) {
            return TextUtils.isEmpty(node.getName()) ? fallback : node.getName();
        }

        /**
         * These lifecycle calls do nothing, as the guidance view is a plain text view with no map
         * or engine to start, pause or free.
         */
        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean force) {
            guiding = false;
            listener = null;
        }

        /** Leaving the guidance screen ends the navigation. */
        @Override
        public void onBackPressed(boolean showExitDialog) {
            // showExitDialog is ignored: back always ends guidance at once, with no confirming
            // dialog.
            if (guiding && listener != null) {
                guiding = false;
                listener.onNaviGuideEnd();
            }
        }
    }
}
