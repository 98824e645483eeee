/*
 * Contract shared by the version-specific detectors: take touch events, report whether a pinch is
 * in progress, and accept the callback listener.
 */
package com.talviren.kitchen.photoview.gesture;

import android.view.MotionEvent;

public interface GestureDetector {

    public boolean onTouchEvent(MotionEvent ev);

    public boolean isScaling();

    public void setGestureListener(OnGestureListener listener);

}
