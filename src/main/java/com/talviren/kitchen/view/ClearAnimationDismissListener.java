/*
 * Click handler that stops any animation running on the target view and then dismisses the city
 * picker popup it was built for.
 */
package com.talviren.kitchen.view;

import android.view.View;

class ClearAnimationDismissListener implements View.OnClickListener {
	final CityPickerPopup dialog;
	private final View target;

	ClearAnimationDismissListener(CityPickerPopup dialog, View target) {
		this.dialog = dialog;
		this.target = target;
	}

	@Override
	public void onClick(View view) {
		this.target.clearAnimation();
		dialog.dismiss();
	}
}
