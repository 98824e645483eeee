/*
 * Picks a detector by platform API level: below 5 the single-pointer one, 5 to 7 the
 * pointer-tracking one, 8 and up the one with pinch scaling. The listener is attached before the
 * detector is returned.
 */
package com.talviren.kitchen.photoview.gesture;

import android.content.Context;
import android.os.Build;

public final class GestureDetectorFactory {
	public static GestureDetector create(Context context,
			OnGestureListener toucher) {
		GestureDetector result;
		int version;
		version = Build.VERSION.SDK_INT;
		if (version < 5) {
			result = new CupcakeGestureDetector(context);
		} else if (version < 8) {
			result = new EclairGestureDetector(context);
		} else {
			result = new FroyoGestureDetector(context);
		}
		result.setGestureListener(toucher);

		return result;
	}
}
