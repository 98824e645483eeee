package com.talviren.kitchen.photoview;

import android.view.MotionEvent;

/**
 * 多点触控的兼容方法
 */
public class PointerCompat {

	/**
	 * 从 MotionEvent 的 action 中取出触点序号
	 */
	public static int getPointerIndex(int action) {
		return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
	}
}
