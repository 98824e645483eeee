// Stand-in for the Baidu map SDK's InfoWindow: a view shown above a point of the map; a window made from a
// descriptor reports a tap on it to its click listener.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }

    final View view;
    final BitmapDescriptor descriptor;
    final LatLng position;
    final int yOffset;
    final OnInfoWindowClickListener listener;

    public InfoWindow(View view, LatLng position, int yOffset) {
        if (view == null || position == null) {
            throw new IllegalArgumentException("view and position can not be null");
        }
        this.view = view;
        this.descriptor = null;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = null;
    }

    public InfoWindow(BitmapDescriptor descriptor, LatLng position, int yOffset, OnInfoWindowClickListener listener) {
        if (descriptor == null || position == null) {
            throw new IllegalArgumentException("bitmapDescriptor and position can not be null");
        }
        this.view = null;
        this.descriptor = descriptor;
        this.position = position;
        this.yOffset = yOffset;
        this.listener = listener;
    }
}
