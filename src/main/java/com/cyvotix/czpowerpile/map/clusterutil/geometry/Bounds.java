/*
 * Axis-aligned rectangle whose midpoint is computed once in the constructor; PointQuadTree uses
 * that centre to choose quadrants, and contains counts all four edges as inside.
 */
package com.cyvotix.czpowerpile.map.clusterutil.geometry;

/**
 * 保存矩形边界及其中心点的类
 */
public final class Bounds {
    public final double minX;
    public final double maxX;
    public final double minY;
    public final double maxY;
    public final double centerX;
    public final double centerY;

    /**
     * Arguments go x-range first (minX, maxX), then y-range, not corner by corner.
     */
    public Bounds(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        centerX = (minX + maxX) / 2;
        centerY = (minY + maxY) / 2;
    }

    public final boolean contains(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }
}
