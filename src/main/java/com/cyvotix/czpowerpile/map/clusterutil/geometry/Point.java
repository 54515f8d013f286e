/*
 * Immutable pair of double coordinates, returned by quadtree items through getPoint to give their
 * projected position.
 */
package com.cyvotix.czpowerpile.map.clusterutil.geometry;

/**
 * 和android官方提供的Point功能相同，是处理二维平面相应点的模型
 */
public final class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final String toString() {
        return "Point{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }
}
