/*
 * Process-wide singleton that forwards layer visibility, adding and clearing items, refresh and
 * callback registration to a MapListener. Every forwarding call does nothing while the listener is
 * null.
 */
package com.baidu.nplatform.comapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

/**
 * Simple manager for map view / layers.
 *
 */
public class MapViewManager {

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that thread-safe.
     */
    static class InstanceHolder {
        static final MapViewManager instance = new MapViewManager();
    }

    public static MapViewManager getInstance() {
        return InstanceHolder.instance;
    }

    public interface MapCallback {

    }

    public interface MapListener {

        void clearOverlays();

        void setCallback(MapCallback callback);

        /**
         * add @param item to map
         */
        void addItem(MapItem item);

        /**
         * set layer visible
         */
        void setLayerVisible(boolean visible);

        /**
         * refresh map
         */
        void refresh();
    }

    private MapViewManager() {

    }

    /**
     * show layer
     */
    public void showLayer() {
        if (getListener() != null) {
            getListener().setLayerVisible(true);
        }
    }

    /**
     * hide layer
     */
    public void hideLayer() {
        if (getListener() != null) {
            getListener().setLayerVisible(false);
        }
    }

    /**
     * Builds an item titled "mItem" with an empty snippet and the given icon; it does not reach
     * the map until addItem is called.
     */
    public MapItem createItem(GeoPoint point, Drawable drawable) {
        MapItem item = new MapItem(point, "mItem", "");
        item.setIcon(drawable);
        return item;
    }

    /**
     * add item
     */
    public void addItem(MapItem item) {
        if (getListener() != null) {
            getListener().addItem(item);
        }
    }

    /**
     * clear all items
     */
    public void clearItems() {
        // Delegates to clearOverlays, so with no listener nothing is cleared.
        if (getListener() != null) {
            getListener().clearOverlays();
        }
    }

    /**
     * refresh map
     */
    public void refresh() {
        if (getListener() != null) {
            getListener().refresh();
        }
    }

    /**
     * set callback
     */
    public void setCallback(MapCallback callback) {
        // The callback is not stored here; with no listener it is dropped rather than applied
        // later.
        if (getListener() != null) {
            getListener().setCallback(callback);
        }
    }

    private MapListener listener;

    public MapListener getListener() {
        return listener;
    }
}
