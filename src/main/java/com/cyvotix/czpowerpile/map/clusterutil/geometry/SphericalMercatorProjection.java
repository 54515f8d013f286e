/*
 * Converts between latitude/longitude and a square plane of side worldSize using spherical
 * Mercator formulas; toLatLng inverts toPoint, so a round trip returns the same position.
 */
package com.cyvotix.czpowerpile.map.clusterutil.geometry;

import com.baidu.mapapi.model.LatLng;

/**
 * 根据提供的世界大小边界信息，计算相应{@link LatLng}相对应的，或其点{@link Point}相对应
 * 的位置，来简化计算。根据墨卡托投影，生成一个数字方形地图
 */
public final class SphericalMercatorProjection {
    final double worldSize;

    /**
     * 构造函数
     * @param worldSize 允许获得的最大实际坐标位置的限定
     */
    public SphericalMercatorProjection(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * 返回相应的点构成的地理位置
     * @param ll LatLng类型
     * @return 返回当前情况下的地理位置信息
     */
    public final Point toPoint(LatLng ll) {
        // Longitude maps linearly from -180..180 to 0..1; for example 0° gives 0.5 and 90° gives
        // 0.75, before scaling by worldSize.
        double x = ll.longitude / 360 + 0.5;
        double siny = Math.sin(Math.toRadians(ll.latitude));
        // The y axis grows southward: the equator gives 0.5 and northern latitudes give values
        // below 0.5; at ±90° the log term becomes infinite.
        double y = 0.5 * Math.log((1 + siny) / (1 - siny)) / -(2 * Math.PI) + 0.5;
        return new Point(x * worldSize, y * worldSize);
    }

    /**
     * 返回地理位置的地点信息
     * @param point 地理位置
     * @return 地理位置点
     */
    public final LatLng toLatLng(Point point) {
        double x = point.x / worldSize - 0.5;
        double lng = x * 360;
        double y = 0.5 - (point.y / worldSize);
        // Inverse of the y formula above: y = 0 (the centre line) yields latitude 0.
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * 2 * Math.PI)) * 2);
        return new LatLng(lat, lng);
    }
}
