/*
 * Stand-in for the Baidu Map SDK's DrivingStep: one leg of a driving route, with the points it
 * passes.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingStep {

    RouteNode entrance;
    RouteNode exit;
    List<LatLng> wayPoints;
    int distance;
    int duration;
    String instructions;

    public RouteNode getEntrance() {
        return entrance;
    }

    public RouteNode getExit() {
        return exit;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }

    public String getInstructions() {
        return instructions;
    }
}
