/*
 * Stand-in for the Baidu Map SDK's MapView: the view that holds a BaiduMap. It draws no map
 * tiles (no renderer or network here); it gives the map its size, tells it it has loaded once
 * the view is attached and shown, and keeps the custom-style settings and the lifecycle state.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private static String customMapStylePath;
    private static boolean mapCustomEnabled;

    private final BaiduMap map;
    private final BaiduMapOptions options;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        this.options = options == null ? new BaiduMapOptions() : options;
        map = new BaiduMap(this, this.options.mapStatus);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        options = new BaiduMapOptions();
        map = new BaiduMap(this, null);
    }

    public static void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public static String getCustomMapStylePath() {
        return customMapStylePath;
    }

    public static void setMapCustomEnable(boolean enable) {
        mapCustomEnabled = enable;
    }

    public static boolean isMapCustomEnabled() {
        return mapCustomEnabled;
    }

    public final BaiduMap getMap() {
        return map;
    }

    public final void onResume() {
        resumed = true;
    }

    public final void onPause() {
        resumed = false;
    }

    public final void onDestroy() {
        resumed = false;
        destroyed = true;
        map.clear();
    }

    public final boolean isResumed() {
        return resumed;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    map.onLoaded();
                }
            }
        });
    }
}
