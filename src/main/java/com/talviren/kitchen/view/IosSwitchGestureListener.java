/*
 * Turns gestures on the switch into state and animation changes. A press records the checked
 * state, animates the inner content toward 0 and the knob toward expanded. A drag sets
 * displayChecked by which side of centerX the finger is on. A single tap up commits displayChecked
 * to checked, or toggles when it was unchanged. It then animates the knob to its side and notifies
 * the listener only if checked differs from the press-time state.
 */
package com.talviren.kitchen.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class IosSwitchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final IosSwitchView view;
	IosSwitchGestureListener(IosSwitchView view) {
		this.view = view;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// When disabled nothing is recorded or animated and false is returned.
		if (view.isEnabled()) {
			view.checkedOnDown = view.checked;
			view.innerContentAnimator.setFloatValues(view.innerContentRate, 0);
			view.innerContentAnimator.start();
			view.knobExpandAnimator.setFloatValues(view.knobExpandRate, 1);
			view.knobExpandAnimator.start();
			return true;
		} else
			return false;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		view.checked = view.displayChecked;
		// If displayChecked still matches the state at press, the gesture is a plain tap and flips
		// both flags; e.g. checked true at press becomes false.
		if (view.checkedOnDown == view.checked) {
			// 状态未改变时，点击即反转状态
			view.checked = !view.checked;
			view.displayChecked = !view.displayChecked;
		}
		if (view.displayChecked) {
			view.knobMoveAnimator.setFloatValues(view.knobMoveRate, 1);
			view.knobMoveAnimator.start();
			view.innerContentAnimator.setFloatValues(view.innerContentRate, 0);
			view.innerContentAnimator.start();

		} else {
			view.knobMoveAnimator.setFloatValues(view.knobMoveRate, 0);
			view.knobMoveAnimator.start();
			view.innerContentAnimator.setFloatValues(view.innerContentRate, 1);
			view.innerContentAnimator.start();
		}
		// The knob shrinks back on every tap up, whichever side it ends on.
		view.knobExpandAnimator.setFloatValues(view.knobExpandRate, 0);
		view.knobExpandAnimator.start();
		
		if(view.onCheckedChangeListener!=null&&view.checked!=view.checkedOnDown){
			view.onCheckedChangeListener.onCheckedChanged(view.checked);
		}
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Animations start only when the finger crosses to the other side; further scroll events
		// on the same side change nothing.
		if (e2.getX() > view.centerX) {
			if (!view.displayChecked) {
				view.displayChecked = !view.displayChecked;
				
				view.knobMoveAnimator.setFloatValues(view.knobMoveRate, 1);
				view.knobMoveAnimator.start();
				
				view.innerContentAnimator.setFloatValues(view.innerContentRate, 0);
				view.innerContentAnimator.start();

			}
		} else {
			// Moving to the unchecked side animates only the knob; the inner content is not
			// brought back here.
			if (view.displayChecked) {
				view.displayChecked = !view.displayChecked;
				
				view.knobMoveAnimator.setFloatValues(view.knobMoveRate, 0);
				view.knobMoveAnimator.start();
			}
		}
		return true;
	}
}
