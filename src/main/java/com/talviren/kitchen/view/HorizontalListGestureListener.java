/*
 * Gesture callbacks for the horizontal list. Down and fling events go straight to the list's own
 * handlers. Scrolling adds the distance to nextX and requests a layout. Taps and long presses are
 * matched to a child by its screen bounds and reported with the child's adapter position.
 */
package com.talviren.kitchen.view;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/* ********************************************************************/
/** 横向列表的手势处理类 。 */
/* ********************************************************************/
class HorizontalListGestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView list;

	HorizontalListGestureListener(HorizontalListView list) {
		this.list = list;
	}

	/**
	 * Compares the event's raw screen coordinates against the child's on-screen rectangle, so the
	 * list's own offset does not matter; Rect.contains excludes the right and bottom edges.
	 */
	private boolean isViewHit(MotionEvent event, View view) {
		int[] viewLoc = new int[2];
		view.getLocationOnScreen(viewLoc);
		int x1 = viewLoc[0];
		int x2 = x1 + view.getWidth();
		int y1 = viewLoc[1];
		int y2 = y1 + view.getHeight();
		Rect rect = new Rect();
		rect.set(x1, y1, x2, y2);
		return rect.contains((int) event.getRawX(), (int) event.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent event) {
		return list.onDown(event);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return list.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent event) {
		int count = list.getChildCount();
		for (int i = 0; i < count; i++) {
			View childView = list.getChildAt(i);
			if (isViewHit(event, childView)) {
				if (list.onItemLongClickListener != null) {
					// Child i maps to adapter position leftViewIndex + 1 + i; e.g. with
					// leftViewIndex 4, the first child (i = 0) is position 5. Only the first child
					// hit is reported.
					list.onItemLongClickListener.onItemLongClick(list, childView, list.leftViewIndex + 1 + i, list.adapter.getItemId(i + (list.leftViewIndex + 1)));
				}
				break;
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		synchronized (list) {
			// distanceX is cast to int, so sub-pixel movement is dropped on each event; positive
			// values, from the finger moving left, raise nextX.
			list.nextX += (int) distanceX;
		}
		list.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent event) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View childView = list.getChildAt(i);
			if (isViewHit(event, childView)) {
				if (list.onItemClickListener != null) {
					// The click and selection listeners both fire for the same hit, click first,
					// with the same position and id.
					list.onItemClickListener.onItemClick(list, childView, list.leftViewIndex + 1 + i, list.adapter.getItemId(list.leftViewIndex + 1 + i));
				}
				if (list.onItemSelectedListener != null) {
					list.onItemSelectedListener.onItemSelected(list, childView, list.leftViewIndex + 1 + i, list.adapter.getItemId(list.leftViewIndex + 1 + i));
				}
				break;

			}
		}
		// Returns true even when no child is hit, so the tap is always consumed.
		return true;
	}

}
