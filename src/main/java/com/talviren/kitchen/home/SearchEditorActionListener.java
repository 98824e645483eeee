/*
 * Starts a fresh search from the search screen's text field when the user confirms input, and
 * hides the keyboard first.
 */
package com.talviren.kitchen.home;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 软键盘的搜索键：从头开始搜索。
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchActivity activity;

	SearchEditorActionListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Soft-keyboard actions arrive with a null event. A hardware Enter counts only on
		// key-down, so its key-up returns false and each press runs one search.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
			activity.hideKeyboard(activity);
			activity.search(true);
			return true;
		}
		return false;
	}
}
