/*
 * Stand-in for the Baidu Map SDK's DrivingRouteLine: one driving route from a start to an end,
 * made of steps.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {

    RouteNode starting;
    RouteNode terminal;
    List<DrivingStep> steps;
    int distance;
    int duration;

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
