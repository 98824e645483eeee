/*
 * Plain click listener with no debouncing, calling ShopHomeActivity.handleClick() on every tap.
 */
package com.talviren.kitchen.order;

import android.view.View;

class ShopHomeClickListener implements View.OnClickListener {
	final ShopHomeActivity activity;

	ShopHomeClickListener(ShopHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.handleClick();
	}
}
