// Stand-in for the Baidu map SDK's BitmapDescriptorFactory: makes descriptors from a drawable resource (needs no
// Context) or from a view.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, null);
    }

    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        }
        return new BitmapDescriptor(0, view);
    }
}
