/*
 * Click handler for one dropdown row. It tells the spinner button's listener the position and
 * text, shows the text on the button, then dismisses the popup.
 */
package com.talviren.kitchen.view;

import android.view.View;

/* ********************************************************************/
/** 选项点击监听器。设置field及取消下拉，回掉接口通知。 */
/* ********************************************************************/
class DropdownItemClickListener implements View.OnClickListener {
	final DropdownAdapter adapter;
	private final int position;
	private final String text;

	DropdownItemClickListener(DropdownAdapter adapter, int position, String text) {
		this.adapter = adapter;
		this.position = position;
		this.text = text;
	}

	@Override
	public void onClick(View v) {
		// The listener is called without a null check, so the button must have one set.
		adapter.popup.spinnerButton.listener.onItemSelected(position, text);
		adapter.popup.spinnerButton.setText(text);
		adapter.popup.dismiss();
	}

}
