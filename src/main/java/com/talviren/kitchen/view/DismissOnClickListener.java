/*
 * Click handler that dismisses the spinner popup; SpinnerPopup sets it on its outer container.
 */
package com.talviren.kitchen.view;

import android.view.View;

class DismissOnClickListener implements View.OnClickListener {
	final SpinnerPopup popup;

	DismissOnClickListener(SpinnerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View v) {
		popup.dismiss();
	}
}
