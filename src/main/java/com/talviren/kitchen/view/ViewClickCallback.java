/*
 * Single-method callback through which a clicked view is reported.
 */
package com.talviren.kitchen.view;

import android.view.View;

public interface ViewClickCallback {
	public void onViewClicked(View view);
}
