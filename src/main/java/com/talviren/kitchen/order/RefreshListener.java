/*
 * Forwards pull-to-refresh gestures on ShopHomeActivity's list view. Pulling down calls
 * handleListRefresh(true), and pulling up calls handleListRefresh(false).
 */
package com.talviren.kitchen.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final ShopHomeActivity activity;

	RefreshListener(ShopHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.handleListRefresh(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.handleListRefresh(false);
	}
}
