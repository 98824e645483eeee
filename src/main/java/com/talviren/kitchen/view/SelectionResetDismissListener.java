/*
 * When the dropdown popup closes, by any path, this clears the selected state of the spinner
 * button it hangs from.
 */
package com.talviren.kitchen.view;

import android.widget.PopupWindow;

/* ********************************************************************/
/** 恢复显示为未选中下拉框元素。 */
/* ********************************************************************/
class SelectionResetDismissListener implements PopupWindow.OnDismissListener {
	final SpinnerPopup popup;

	SelectionResetDismissListener(SpinnerPopup popup) {
		this.popup = popup;
	}

	@Override
	public void onDismiss() {
		popup.spinnerButton.setSelected(false);
	}
}
