/*
 * Timer task that runs on the timer's own thread and only posts a message to the gallery's
 * handler, so the scrolling itself happens on the handler's thread.
 */
package com.talviren.kitchen.view;

import java.util.TimerTask;

// auto scroller
class GalleryAutoScrollTask extends TimerTask {

	final GalleryView gallery;

	GalleryAutoScrollTask(GalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.autoScrollHandler.sendMessage(gallery.autoScrollHandler.obtainMessage(1));
	}
}
