// Stand-in for the Baidu map SDK's BaiduMap: the map model behind a MapView, keeping what is added to it.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the centre, zoom, the overlays added (markers with their extra Bundle), the info window shown and the
 * listeners set; the MapView draws them. Tests may fire a marker click with clickMarkerForTest (markers get no
 * real touches).
 */
public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final MapView view;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    InfoWindow infoWindow;
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12f;
    private boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = Math.max(3f, Math.min(21f, update.zoom));
        }
        view.changed();
    }

    /** No animation here: the map moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Overlay addOverlay(OverlayOptions options) {
        if (options == null) {
            return null;
        }
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        view.changed();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
        overlay.map = null;
        view.changed();
    }

    public void showInfoWindow(InfoWindow window) {
        if (window == null) {
            return;
        }
        infoWindow = window;
        view.showInfoWindow(window);
    }

    public void hideInfoWindow() {
        infoWindow = null;
        view.showInfoWindow(null);
    }

    /** Removes every overlay and the info window. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        hideInfoWindow();
        view.changed();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    /** Test only: the overlays on the map, in the order they were added. */
    public List<Overlay> getOverlaysForTest() {
        return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
    }

    /** Test only: a tap on a marker that is on the map; returns what the click listener returned. */
    public boolean clickMarkerForTest(Marker marker) {
        if (marker == null || marker.map != this || markerClickListener == null) {
            return false;
        }
        return markerClickListener.onMarkerClick(marker);
    }
}
