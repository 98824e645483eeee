/*
 * Adds pinch scaling on top of pointer tracking. Each event goes first to a platform
 * ScaleGestureDetector, whose callbacks reach FroyoScaleListener, and then to the inherited drag
 * and fling handling.
 */
package com.talviren.kitchen.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

@TargetApi(8)
public class FroyoGestureDetector extends EclairGestureDetector {

    protected final ScaleGestureDetector scaleDetector;

    public FroyoGestureDetector(Context context) {
        super(context);

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new FroyoScaleListener(this);
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    @Override
    public boolean isScaling() {
        // True while the platform detector has a pinch in progress.
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        this.scaleDetector.onTouchEvent(ev);

        return super.onTouchEvent(ev);

    }

}
