/*
 * Turns a vertical drag into continuous map zoom. DOWN takes a snapshot of the touch Y and the
 * pixel-to-level factor. Each MOVE turns the Y change into a level delta written to the map
 * status. UP goes to the map host, and a press under 100 ms goes on to the double-touch handler.
 */
package com.baidu.nplatform.comapi.map;

import android.view.MotionEvent;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.util.common.ScreenUtil;

/**
 * 负责地图级别的手势
 */
public class ZoomGestureHandler {
    private boolean scaleEnabled = false;
    private com.baidu.nplatform.comapi.map.gesture.GestureMonitor gestureHelper = new com.baidu.nplatform.comapi.map.gesture.GestureMonitor();
    private com.baidu.nplatform.comapi.map.gesture.MultiTouch.TouchPoint pointerOneTarget;
    private com.baidu.nplatform.comapi.map.gesture.MultiTouch.TouchPoint pointerTwoTarget;
    private com.baidu.nplatform.comapi.map.gesture.MultiTouch.TouchPoint pointerThreeTarget;
    private float currentLevel;
    private float startLevel;
    private float lastTouchY;
    private boolean gestureActive = false;
    public boolean enabled = true;
    /**
     * Zoom levels per pixel of vertical drag. It stays 0 until a DOWN with a known screen height,
     * so earlier moves do not change the level.
     */
    private float pixelsToLevel;
    private long downTime;
    private long upTime;
    private MapEngine mapHost;
    private int pendingCount = 0;
    private int minLevel = 3;

    public ZoomGestureHandler(MapEngine mapHost) {
        this.mapHost = mapHost;
    }

    private void initZoomState(MotionEvent event) {
        if (mapHost.getMapView() == null) {
            return;
        }

        if (mapHost.getMapStatus() == null) {
            return;
        }

        currentLevel = mapHost.getZoomLevel();
        startLevel = currentLevel;
        lastTouchY = event.getY();

        // Example: on a 1920-pixel-high screen the factor is 20 / 1920 / ln 2 ≈ 0.01503, so a
        // 100-pixel drag changes the level by about 1.5.
        double l2 = Math.log(2.0);
        int height = ScreenUtil.getInstance().getHeightPixels();

        if (l2 > 1.0e-07 || l2 < -1.0e-07) {
            // Avoids dividing by zero; with height 0 the factor from the previous gesture is kept.
            if (height != 0) {
                pixelsToLevel = (float) (20.0F / height / l2);
            }
        }

        downTime = System.currentTimeMillis();
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!gestureActive) {
                    gestureActive = true;
                    initZoomState(event);
                    resetTargets(event);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                if (gestureActive) {
                    handleMove(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                // UP always reaches the map host, even with no active gesture; a press shorter
                // than 100 ms is also passed to the controller's double-touch handling.
                upTime = System.currentTimeMillis();

                mapHost.handleTouchUp(event);

                mapHost.onTouchEnd();
                if (gestureActive) {
                    endGesture(event);
                    gestureActive = false;
                }

                if (upTime - downTime < 100) {
                    BNMapController.getInstance().handleDoubleTouch(event);
                }

                break;

            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                // Cancel and outside only clear the flag; returning false reports the event as not
                // consumed and skips endGesture.
                gestureActive = false;
                return false;
            default:
                return false;
        }
        return true;
    }

    private void endGesture(MotionEvent event) {
        gestureHelper.finish();
    }

    private void handleMove(MotionEvent event) {
        handleZoom(event);
    }

    private void resetTargets(MotionEvent event) {
        pointerOneTarget = null;
        pointerTwoTarget = null;
        pointerThreeTarget = null;
    }

    private void handleZoom(MotionEvent event) {
        zoomMap(event);
    }

    public void zoomMap(MotionEvent event) {

        com.baidu.nplatform.comapi.basestruct.MapStatus mapStatus = mapHost.getMapStatus();

        if (mapStatus == null) {
            return;
        }

        float y = event.getY();

        // Dragging up lowers y, so lastTouchY - y is positive and the level rises; e.g. factor
        // 0.015 and a 40-pixel upward move add 0.6.
        float delta = pixelsToLevel * (lastTouchY - y);
        // The delta goes onto the map's current level, not startLevel, so level changes made
        // elsewhere during the drag are kept.
        currentLevel = mapStatus.level;
        currentLevel += delta;

        // Clamped to 3 through 20, e.g. 19.8 + 0.6 becomes 20.
        currentLevel = Math.min(Math.max(currentLevel, 3), 20);

        mapStatus.level = currentLevel;
        // Updating lastTouchY makes each move incremental, so the deltas add up without being
        // counted twice.
        lastTouchY = y;

        mapHost.setMapStatus(mapStatus, MapEngine.AnimationType.eAnimationNone);

    }

}
