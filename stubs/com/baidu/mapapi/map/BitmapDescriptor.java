// Stand-in for the Baidu map SDK's BitmapDescriptor: an image for a marker or info window, kept as the
// drawable resource or the view it was made from (nothing is rendered ahead of time).
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
