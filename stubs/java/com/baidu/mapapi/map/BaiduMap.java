/*
 * Stand-in for the Baidu Map SDK's BaiduMap: the map controller of a MapView. It draws nothing;
 * it keeps what the app puts on the map (overlays with their extras, the map status, the user's
 * location and its configuration, the listeners) and hands listener events on: status changes
 * when the app moves the map, "map loaded" once the view is attached, and taps that a test or
 * host passes in through the dispatch* methods.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    static final float MIN_ZOOM = 4;
    static final float MAX_ZOOM = 21;

    private final MapView mapView;
    private MapStatus mapStatus;
    private final List<Overlay> overlays = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfiguration;
    private boolean loaded;

    private OnMapLoadedCallback mapLoadedCallback;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(MapView mapView, MapStatus initialStatus) {
        this.mapView = mapView;
        // The real map opens on Beijing at level 12 unless told otherwise
        mapStatus = MapStatusUpdateFactory.newMapStatus(initialStatus)
                .applyTo(new MapStatus(new LatLng(39.914935, 116.403119), 12, 0, 0, null));
    }

    public final MapStatus getMapStatus() {
        return new MapStatus(mapStatus.target, mapStatus.zoom, mapStatus.rotate, mapStatus.overlook, bounds());
    }

    public final void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /** No renderer here: the map is at the new status at once. */
    public final void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    public final void animateMapStatus(MapStatusUpdate update, int durationMs) {
        changeStatus(update);
    }

    public final float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public final float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public final Projection getProjection() {
        return new Projection(mapStatus, viewWidth(), viewHeight());
    }

    public final Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public final List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        if (options != null) {
            for (OverlayOptions option : options) {
                added.add(addOverlay(option));
            }
        }
        return added;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /** Removes every overlay. */
    public final void clear() {
        for (Overlay overlay : new ArrayList<>(overlays)) {
            overlay.map = null;
        }
        overlays.clear();
    }

    /** Stand-in only: what is on the map now, in the order it was added. */
    public final List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    /** Markers whose position lies in the given bounds. */
    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds != null && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public final MyLocationData getLocationData() {
        return locationData;
    }

    public final void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfiguration = configuration;
    }

    public final MyLocationConfiguration getLocationConfiguration() {
        return locationConfiguration;
    }

    public final void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    /** Stand-in only: a tap on a marker of this map, handed to the marker click listener. */
    public final boolean dispatchMarkerClick(Marker marker) {
        return markerClickListener != null && overlays.contains(marker) && markerClickListener.onMarkerClick(marker);
    }

    /** Stand-in only: a tap on the map, handed to the map click listener. */
    public final void dispatchMapClick(LatLng position) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(position);
        }
    }

    /** Stand-in only: a tap on a place label of the base map, handed to the map click listener. */
    public final boolean dispatchMapPoiClick(MapPoi poi) {
        return mapClickListener != null && mapClickListener.onMapPoiClick(poi);
    }

    /** The view has been shown once: the map counts as loaded (once). */
    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    private void changeStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(getMapStatus());
        }
        mapStatus = update.applyTo(mapStatus);
        if (listener != null) {
            MapStatus status = getMapStatus();
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    private LatLngBounds bounds() {
        Projection projection = getProjection();
        return new LatLngBounds.Builder()
                .include(projection.fromScreenLocation(new Point(0, 0)))
                .include(projection.fromScreenLocation(new Point(viewWidth(), viewHeight())))
                .build();
    }

    private int viewWidth() {
        return mapView == null ? 0 : mapView.getWidth();
    }

    private int viewHeight() {
        return mapView == null ? 0 : mapView.getHeight();
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng position);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
