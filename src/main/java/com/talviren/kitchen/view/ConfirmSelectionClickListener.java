/*
 * Handles the finish tap of the multi-choice dialog. It writes the chosen item labels into the
 * spinner's text and passes selectedIndexes to the callback, or shows the prompt text when nothing
 * is chosen. It then closes the dialog and empties the position list for the next opening.
 */
package com.talviren.kitchen.view;

import android.view.View;

class ConfirmSelectionClickListener implements View.OnClickListener {
	final MultiChoiceClickListener parent;
	private final String[] items;
	private final SelectionCallback callback;
	private final DeleteClickListener dialog;

	ConfirmSelectionClickListener(MultiChoiceClickListener parent, String[] items, SelectionCallback callback, DeleteClickListener dialog) {
		this.parent = parent;
		this.items = items;
		this.callback = callback;
		this.dialog = dialog;
	}

	public void onClick(View view) {
		if (parent.spinner.selectedPositions.size() != 0) {
			StringBuffer sBuffer = new StringBuffer();
			int count = parent.spinner.selectedPositions.size();
			for (int i = 0; i < count; i++)
				sBuffer.append(items[parent.spinner.selectedPositions.get(i)] + ',');
			// substring drops the trailing comma, and labels follow tap order; e.g. tapping rows 2
			// then 0 of {A,B,C} builds "C,A," and shows "C,A".
			parent.spinner.setText(sBuffer.toString().substring(0, sBuffer.length() - 1), null);
			callback.onItemsSelected(parent.spinner.selectedIndexes);
		} else {
			parent.spinner.setText("请选择", null);
		}
		dialog.cancel();
		// Clearing comes after the callback, so the callback still sees the positions as they
		// were.
		parent.spinner.selectedPositions.clear();
	}
}
