/*
 * Stand-in for the Baidu Map SDK's RoutePlanSearch (driving only). No road network here: it
 * "plans" a one-step route straight from the start to the end, its length the great-circle
 * distance and its duration that length at 30 km/h, and answers on the main thread. Start and
 * end closer than 10 m answer ST_EN_TOO_NEAR, as the real service does.
 */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {

    private static final double METRES_PER_SECOND = 30000 / 3600.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null) {
            throw new IllegalArgumentException("route plan option , origin or destination can not be null");
        }
        if (destroyed || listener == null) {
            return false;
        }
        final DrivingRouteResult result = plan(option.from.getLocation(), option.to.getLocation());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    static DrivingRouteResult plan(LatLng from, LatLng to) {
        DrivingRouteResult result = new DrivingRouteResult();
        if (from == null || to == null) {
            result.error = SearchResult.ERRORNO.SEARCH_OPTION_ERROR;
            return result;
        }
        double distance = DistanceUtil.getDistance(from, to);
        if (distance < 10) {
            result.error = SearchResult.ERRORNO.ST_EN_TOO_NEAR;
            return result;
        }
        DrivingStep step = new DrivingStep();
        step.entrance = RouteNode.location(from);
        step.exit = RouteNode.location(to);
        // Only the two ends become way points, so the route draws as one straight segment, whereas
        // real driving steps carry the points along the roads driven.
        step.wayPoints = new ArrayList<>(Arrays.asList(from, to));
        step.distance = (int) Math.round(distance);
        // The fixed 30 km/h is 8.33 m/s, so 5000 m gives 600 s; a real route's time depends on its
        // roads.
        step.duration = (int) Math.round(distance / METRES_PER_SECOND);
        step.instructions = "从起点行驶" + step.distance + "米到达终点";
        DrivingRouteLine line = new DrivingRouteLine();
        line.starting = step.entrance;
        line.terminal = step.exit;
        line.steps = Collections.singletonList(step);
        line.distance = step.distance;
        line.duration = step.duration;
        result.routeLines.add(line);
        return result;
    }
}
