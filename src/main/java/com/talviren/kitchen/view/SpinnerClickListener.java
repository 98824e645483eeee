/*
 * Opens a SpinnerPopup below the clicked spinner and marks the view selected, or only logs when
 * the spinner has no items.
 */
package com.talviren.kitchen.view;

import android.util.Log;
import android.view.View;

class SpinnerClickListener implements View.OnClickListener {
	final SpinnerButton spinner;

	SpinnerClickListener(SpinnerButton spinner) {
		this.spinner = spinner;
	}

	@Override
	public void onClick(View view) {
		if (spinner.items == null || spinner.items.size() == 0) {
			Log.d(getClass().getCanonicalName(), "list=" + spinner.items);
		} else {
			// A new popup is built on every click.
			SpinnerPopup pop = new SpinnerPopup(spinner, spinner.context);
			view.setSelected(true);
			if (!pop.isShowing()) {
				pop.showAsDropDown(spinner);
			}
		}
	}
}
