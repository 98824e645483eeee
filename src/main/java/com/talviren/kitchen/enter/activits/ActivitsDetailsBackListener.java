/*
 * Forwards each click that the debouncing base class lets through to doClick on to
 * ActivitsDetailsActivity.onClick. It passes the clicked view along, so the activity can branch on
 * the view's id.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivitsDetailsBackListener extends DebouncingOnClickListener {
	final ActivitsDetailsActivity$$ViewBinder binder;
	private final ActivitsDetailsActivity activity;

	ActivitsDetailsBackListener(ActivitsDetailsActivity$$ViewBinder activitsDetailsActivity$$ViewBinder, ActivitsDetailsActivity activityDetailsActivity) {
		this.binder = activitsDetailsActivity$$ViewBinder;
		this.activity = activityDetailsActivity;
	}

	@Override
	public void doClick(View view) {
		activity.onClick(view);
	}
}
