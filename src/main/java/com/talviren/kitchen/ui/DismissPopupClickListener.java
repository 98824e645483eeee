/*
 * Closes the photo picker's popup and stops the overlay animation started by bindPopupViews,
 * reading the picker's package-visible popupWindow field.
 */
package com.talviren.kitchen.ui;

import android.view.View;

class DismissPopupClickListener implements View.OnClickListener {
	final PhotoPicker owner;
	private final View animatedView;

	DismissPopupClickListener(PhotoPicker picker, View overlay) {
		owner = picker;
		animatedView = overlay;
	}

	@Override
	public void onClick(View v) {
		owner.popupWindow.dismiss();
		animatedView.clearAnimation();
	}
}
