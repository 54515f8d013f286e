/*
 * Plain mutable holder for one route point, with all data in public fields.
 */
package com.cyvotix.czpowerpile.bean;

/**
 * 导航路线规划的一个途经点(起点或终点)，坐标为百度坐标(BD-09)
 */
public class BDRoutePlanNode {
    public double longitude;
    public double latitude;
    public String name;
    public String description;

    /**
     * Takes longitude first and then latitude; swapping the two moves the point elsewhere.
     */
    public BDRoutePlanNode(double longitude, double latitude, String name, String description) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.description = description;
    }
}
