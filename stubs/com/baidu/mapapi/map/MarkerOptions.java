// Stand-in for the Baidu map SDK's MarkerOptions: position, icon, z-index and drag flag of a marker to add.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
    public enum MarkerAnimateType {
        none, drop
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private int zIndex;
    private boolean draggable;
    private MarkerAnimateType animateType = MarkerAnimateType.none;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        if (icon == null) {
            throw new IllegalArgumentException("marker's icon can not be null");
        }
        this.icon = icon;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType == null ? MarkerAnimateType.none : animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null || icon == null) {
            throw new IllegalStateException("when you add marker, you must set the position and icon");
        }
        // animateType is kept but not passed to the Marker, so no marker animates in this stub,
        // unlike the SDK, where drop makes it fall into place.
        Marker marker = new Marker(position, icon, draggable);
        marker.zIndex = zIndex;
        return marker;
    }
}
