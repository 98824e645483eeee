/*
 * Receives the date chosen in a picker and stores it on PlaceOrderActivity.pickTime as
 * milliseconds converted by DateUtils.toUtcMillis.
 */
package com.talviren.kitchen.order;

import java.util.Calendar;

import com.talviren.kitchen.ui.DateSelectedCallback;
import com.talviren.kitchen.ui.DateUtils;

class DatePickedListener implements DateSelectedCallback {
	DatePickedListener(PlaceOrderActivity activity) {
		this.activity = activity;
	}

	final PlaceOrderActivity activity;

	@Override
	public void onDateSelected(Calendar date) {
		activity.pickTime = DateUtils.toUtcMillis(date.getTime().getTime());
	}
}
