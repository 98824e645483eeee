package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.c;
import com.handmark.pulltorefresh.library.k;

/**
 * Drives MyOrderActivity loading: a reloads the order list from scratch, b appends more orders.
 */
class OrderRefreshListener implements k<ListView> {
    final MyOrderActivity activity;

    OrderRefreshListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c<ListView> refreshView) {
        activity.loadOrders(true);
    }

    @Override
    public void b(c<ListView> refreshView) {
        activity.loadOrders(false);
    }

}
