package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Of the two refresh callbacks only a acts, by reloading the addresses; b is empty.
 */
class ShoppingAddressRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
  final ShoppingAddressActivity activity;

  ShoppingAddressRefreshListener(final ShoppingAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(final PullToRefreshBase<ListView> refreshView) {
	  activity.loadAddresses();
  }

  @Override
  public void b(PullToRefreshBase<ListView> refreshView) {
  }
}
