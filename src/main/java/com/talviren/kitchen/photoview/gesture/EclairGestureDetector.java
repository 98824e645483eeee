/*
 * Follows one pointer through a multi-touch gesture. Before each event goes to the superclass, it
 * updates the active pointer id, hands off to another finger when the active one lifts, and looks
 * up that pointer's index so the inherited drag code reads the right coordinates.
 */
package com.talviren.kitchen.photoview.gesture;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

import com.talviren.kitchen.photoview.PointerCompat;

@TargetApi(5)
public class EclairGestureDetector extends CupcakeGestureDetector {

	/**
	 * Invalid between gestures; while it is invalid, the index lookup falls back to pointer id 0.
	 */
	private int activePointerId = MotionEvent.INVALID_POINTER_ID;
	private int activePointerIndex = 0;

	public EclairGestureDetector(Context context) {
		super(context);
	}

	@Override
	float getActiveX(MotionEvent ev) {
		try {
			// If the indexed read throws, the primary pointer's position is used instead.
			return ev.getX(activePointerIndex);
		} catch (Exception e) {
			return ev.getX();
		}
	}

	@Override
	float getActiveY(MotionEvent ev) {
		try {
			return ev.getY(activePointerIndex);
		} catch (Exception e) {
			return ev.getY();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		final int action = ev.getAction();
		switch (action & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			activePointerId = ev.getPointerId(0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			activePointerId = MotionEvent.INVALID_POINTER_ID;
			break;
		case MotionEvent.ACTION_POINTER_UP:

			final int pointerIndex = PointerCompat.getPointerIndex(ev.getAction());
			final int pointerId = ev.getPointerId(pointerIndex);
			if (pointerId == activePointerId) {
				// Lifting index 0 hands over to index 1, and lifting any other index hands over to
				// index 0. The last point is reset so the next delta starts at the new finger.
				final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
				activePointerId = ev.getPointerId(newPointerIndex);
				lastMotionX = ev.getX(newPointerIndex);
				lastMotionY = ev.getY(newPointerIndex);
			}
			break;
		}

		// Computed after any handover, so the superclass reads the pointer that is active for this
		// event.
		activePointerIndex = ev
				.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId
						: 0);
		return super.onTouchEvent(ev);
	}
}
