/*
 * Runnable that asks the horizontal list for a new layout pass when it is posted to run later.
 */
package com.talviren.kitchen.view;

class LayoutRequestRunnable implements Runnable {
	final HorizontalListView list;

	LayoutRequestRunnable(HorizontalListView list) {
		this.list = list;
	}

	@Override
	public void run() {
		list.requestLayout();
	}
}
