package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Of the two refresh callbacks only pull-down acts, by reloading the addresses; pull-up is empty.
 */
class ShoppingAddressRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final ShoppingAddressActivity activity;

  ShoppingAddressRefreshListener(final ShoppingAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
	  activity.loadAddresses();
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
  }
}
