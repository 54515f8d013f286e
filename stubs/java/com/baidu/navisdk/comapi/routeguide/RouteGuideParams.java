/*
 * Stand-in for the Baidu Navi SDK's RouteGuideParams: the guidance mode (0 none, 1 guiding,
 * 2 route overview); the stand-in never guides.
 */
package com.baidu.navisdk.comapi.routeguide;

public class RouteGuideParams {

    private static int routeGuideMode;

    public static int getRouteGuideMode() {
        return routeGuideMode;
    }
}
