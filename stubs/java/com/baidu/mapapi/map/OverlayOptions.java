/*
 * Stand-in for the Baidu Map SDK's OverlayOptions: the description of an overlay that
 * BaiduMap.addOverlay turns into an Overlay.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

public abstract class OverlayOptions {

    Bundle extraInfo;
    int zIndex;
    boolean visible = true;

    abstract Overlay createOverlay();

    final <T extends Overlay> T fill(T overlay) {
        overlay.extraInfo = extraInfo;
        overlay.zIndex = zIndex;
        overlay.visible = visible;
        return overlay;
    }
}
