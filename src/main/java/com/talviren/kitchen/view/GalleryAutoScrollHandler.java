/*
 * Runs on the handler's thread each time the auto-scroll timer posts a message. It nudges the
 * gallery with a scroll and then a right d-pad key press to step it forward.
 */
package com.talviren.kitchen.view;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class GalleryAutoScrollHandler extends Handler {
	final GalleryView gallery;

	GalleryAutoScrollHandler(GalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		gallery.onScroll(null, null, 1, 0);
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
