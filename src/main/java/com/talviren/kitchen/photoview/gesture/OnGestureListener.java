/*
 * Callbacks from the detectors: drag deltas, the fling start point with its velocity already
 * negated, and the pinch factor with its focus point.
 */
package com.talviren.kitchen.photoview.gesture;

/**
 * 随意拖动
 */
public interface OnGestureListener {

    public void onDrag(float dx, float dy);

    public void onFling(float startX, float startY, float velocityX,
                        float velocityY);

    public void onScale(float scaleFactor, float focusX, float focusY);

}
