/*
 * A ScrollView that forwards every change of scroll position to one optional listener, after
 * ScrollView's own handling.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时通知 ScrollViewListener 的 ScrollView
 */
public class NotifyingScrollView extends ScrollView {

	/**
	 * Only one listener is kept. Setting another replaces it, and null stops notifications.
	 */
	private ScrollViewListener scrollViewListener;

	public NotifyingScrollView(Context context) {
		super(context);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotifyingScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			// The listener gets the same new and old offsets that ScrollView passed in.
			scrollViewListener.onScrolled(this, x, y, oldx, oldy);
		}
	}
}
