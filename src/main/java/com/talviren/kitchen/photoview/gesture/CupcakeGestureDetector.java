/*
 * Turns raw touch events into drag and fling callbacks on the registered listener. A down event
 * starts a velocity tracker and records the start point. Move events report drags only after the
 * finger has gone past the touch slop, and each reported step moves the last point forward. An up
 * event after a drag measures velocity and reports a fling if either axis is fast enough. The
 * tracker is released on up or cancel. Subclasses override getActiveX and getActiveY to follow one
 * pointer, and setGestureListener has to be called before any drag, since listener is used
 * directly.
 */
package com.talviren.kitchen.photoview.gesture;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 随意拖动
 */
public class CupcakeGestureDetector implements GestureDetector {

    /**
     * Created on each down event, recycled and set to null on up or cancel, so it is null between
     * gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * Set back to false only on a down event; once true it stays true for the rest of the gesture.
     */
    private boolean isDragging;

    /**
     * Point the next move's delta is measured from: the down point until dragging starts, then the
     * last reported drag point.
     */
    float lastMotionX;
    float lastMotionY;
    /**
     * Distance in pixels a pointer must travel from the down point before movement counts as a
     * drag.
     */
    final float touchSlop;
    /**
     * Speed in pixels per second that the faster axis must reach on release for a fling to be
     * reported.
     */
    final float minimumFlingVelocity;
    /**
     * Protected, so the scale listener in this package can call it too.
     */
    protected OnGestureListener listener;

    /**
     * Both thresholds are read once here, already scaled for the device's screen density.
     */
    public CupcakeGestureDetector(Context context) {
        final ViewConfiguration configuration = ViewConfiguration
                .get(context);
        minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void setGestureListener(OnGestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isScaling() {
        return false;
    }

    /**
     * Hook for subclasses; this version reads the event's primary pointer.
     */
    float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The action is compared unmasked, so events that carry a pointer index in their upper
        // bits match none of the cases.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Obtain Velocity Tracker
                velocityTracker = VelocityTracker.obtain();
                // Each gesture gets a fresh tracker, and the down event is its first sample.
                if (null != velocityTracker) {
                    velocityTracker.addMovement(ev);
                } else {
                    Log.i("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastMotionX = getActiveX(ev);
                lastMotionY = getActiveY(ev);
                isDragging = false;
                break;

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                final float dx = x - lastMotionX, dy = y - lastMotionY;

                // With a slop of 8 px, a move of dx 3 and dy 4 (distance 5) is ignored, while dx 6
                // and dy 8 (distance 10) starts the drag.
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
					isDragging = (float) Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // The move that crosses the slop is itself reported as the first drag step, with
                // its full delta from the down point.
                if (isDragging) {
                    listener.onDrag(dx, dy);
                    // The point advances only while dragging, so small early moves add up toward
                    // the slop instead of resetting it.
                    lastMotionX = x;
                    lastMotionY = y;

                    // Velocity tracker
                    if (null != velocityTracker) {
                        // Samples are added only while dragging, so moves made before the slop is
                        // crossed don't affect the fling velocity.
                        velocityTracker.addMovement(ev);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    if (null != velocityTracker) {
                        // The release point becomes the start point passed to onFling.
                        lastMotionX = getActiveX(ev);
                        lastMotionY = getActiveY(ev);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(ev);
                        velocityTracker.computeCurrentVelocity(1000);

                        // The faster axis decides: with a minimum of 100, vX 50 and vY -900 still
                        // count as a fling.
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity is greater than minVelocity, call
                        // listener
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minimumFlingVelocity) {
                            // Velocities are negated before they are passed on, so a release
                            // moving right at 1200 px/s arrives as velocityX -1200.
                            listener.onFling(lastMotionX, lastMotionY, -vX,
                                    -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    // Setting the field to null after recycling keeps later events from adding
                    // samples to a released tracker.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    // A cancelled gesture releases the tracker without reporting a fling.
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        return true;
    }
}
