/*
 * Stand-in for the Baidu Navi SDK's BNMapController: the navigation map's controller. It keeps
 * the map status (zoom level, window) that the renderer and gesture code read and write; a quick
 * double touch zooms in one level, as the real map does.
 */
package com.baidu.navisdk.comapi.mapcontrol;

import android.view.MotionEvent;

import com.baidu.nplatform.comapi.basestruct.MapStatus;
import com.baidu.nplatform.comapi.map.MapEngine;

public class BNMapController {

    private static final BNMapController INSTANCE = new BNMapController();
    private static final float MIN_LEVEL = 3;
    private static final float MAX_LEVEL = 20;

    private final MapStatus status = new MapStatus();
    private long lastTouchUp;

    private BNMapController() {
    }

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    /** A copy of the current status (the engine's own copy when asked for "latest" too). */
    public MapStatus getMapStatus(boolean latest) {
        MapStatus copy = new MapStatus();
        synchronized (status) {
            copy.level = status.level;
            copy.winRound.left = status.winRound.left;
            copy.winRound.top = status.winRound.top;
            copy.winRound.right = status.winRound.right;
            copy.winRound.bottom = status.winRound.bottom;
        }
        return copy;
    }

    /** A level of -1 keeps the current level. */
    public void setMapStatus(MapStatus newStatus, MapEngine.AnimationType animation) {
        if (newStatus == null) {
            return;
        }
        synchronized (status) {
            if (newStatus.level >= 0) {
                status.level = Math.max(MIN_LEVEL, Math.min(MAX_LEVEL, newStatus.level));
            }
            status.winRound.left = newStatus.winRound.left;
            status.winRound.top = newStatus.winRound.top;
            status.winRound.right = newStatus.winRound.right;
            status.winRound.bottom = newStatus.winRound.bottom;
        }
    }

    /** Reloads the map's images for a new GL surface; the stand-in draws none. */
    public void ResetImageRes() {
    }

    /** Two touch-ups within 300 ms zoom in one level. */
    public void handleDoubleTouch(MotionEvent event) {
        long time = event.getEventTime();
        if (lastTouchUp != 0 && time - lastTouchUp < 300) {
            synchronized (status) {
                status.level = Math.min(MAX_LEVEL, status.level + 1);
            }
            lastTouchUp = 0;
        } else {
            lastTouchUp = time;
        }
    }
}
