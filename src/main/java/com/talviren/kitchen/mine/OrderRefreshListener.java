package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Drives MyOrderActivity loading: pull-down reloads the order list from scratch, pull-up appends more orders.
 */
class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyOrderActivity activity;

    OrderRefreshListener(MyOrderActivity activity) {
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
