/*
 * Wraps a map View and forwards map status reads and writes to the BNMapController singleton. The
 * view is redrawn after each status change and at each touch end. A null view is tolerated,
 * because every view call is skipped when it is null.
 */
package com.baidu.nplatform.comapi.map;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.nplatform.comapi.basestruct.MapStatus;

/**
 * 导航地图引擎：持有地图View，地图状态(级别、窗口)由BNMapController维护
 */
public class MapEngine {

    /**
     * 地图状态变化的动画类型
     */
    public enum AnimationType {
        eAnimationNone,
        eAnimationLevel,
        eAnimationPos,
        eAnimationAll
    }

    private View mapView;

    public MapEngine(View mapView) {
        this.mapView = mapView;
    }

    public View getMapView() {
        return mapView;
    }

    public MapStatus getMapStatus() {
        return BNMapController.getInstance().getMapStatus(true);
    }

    public float getZoomLevel() {
        MapStatus status = getMapStatus();
        // A missing status reads as zoom level 0 rather than throwing.
        return status == null ? 0 : status.level;
    }

    public void setMapStatus(MapStatus status, AnimationType animationType) {
        BNMapController.getInstance().setMapStatus(status, animationType);
        if (mapView != null) {
            mapView.invalidate();
        }
    }

    /**
     * 手指抬起：交给地图View处理点击
     */
    public void handleTouchUp(MotionEvent event) {
        // The gesture counts as a tap only when it lasted under 300 ms. Example: down at 1000 and
        // up at 1250 gives 250, which clicks; up at 1400 gives 400, which does not.
        if (mapView != null && event.getEventTime() - event.getDownTime() < 300) {
            mapView.performClick();
        }
    }

    /**
     * 一次触摸结束：重绘地图
     */
    public void onTouchEnd() {
        if (mapView != null) {
            mapView.invalidate();
        }
    }
}
