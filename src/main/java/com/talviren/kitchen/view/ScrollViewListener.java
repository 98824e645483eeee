/*
 * Callback receiving a ScrollView's new and previous scroll offsets on each scroll.
 */
package com.talviren.kitchen.view;

import android.widget.ScrollView;

public interface ScrollViewListener {

	void onScrolled(ScrollView scrollView, int x, int y, int oldx,
			int oldy);
	
}
