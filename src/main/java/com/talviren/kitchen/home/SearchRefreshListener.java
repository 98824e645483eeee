/*
 * Turns pull gestures on the search list into searches: pulling down calls search(true), which
 * starts at offset 0, and pulling up calls search(false), which uses the stored offset for the
 * current mode.
 */
package com.talviren.kitchen.home;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.search(true);

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.search(false);
	}

}
