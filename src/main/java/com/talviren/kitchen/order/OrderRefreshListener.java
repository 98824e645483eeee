/*
 * Pull-to-refresh handler for the store order list. Pulling down reloads from the start with
 * loadOrders(true), and pulling up loads more with loadOrders(false), which OrderListCallback
 * appends.
 */
package com.talviren.kitchen.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final StoreOrderActivity activity;

    OrderRefreshListener(StoreOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadOrders(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadOrders(false);
    }
}
