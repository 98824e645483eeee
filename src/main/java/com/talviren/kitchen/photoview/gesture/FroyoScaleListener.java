/*
 * Forwards each pinch step from the platform scale detector to the owning detector's listener, as
 * a scale factor plus its focus point.
 */
package com.talviren.kitchen.photoview.gesture;

import android.view.ScaleGestureDetector;

class FroyoScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
	final FroyoGestureDetector owner;

	FroyoScaleListener(FroyoGestureDetector owner) {
		this.owner = owner;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float scaleFactor = detector.getScaleFactor();

		// A NaN or infinite factor is not forwarded, and false is returned for that step.
		if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor))
			return false;

		owner.listener.onScale(scaleFactor, detector.getFocusX(),
				detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// Returning true accepts every pinch, so onScale calls will follow.
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		// NO-OP
	}
}
