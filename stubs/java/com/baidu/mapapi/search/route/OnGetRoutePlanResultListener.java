/*
 * Stand-in for the Baidu Map SDK's OnGetRoutePlanResultListener, with the one kind of route the
 * app searches (driving).
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
