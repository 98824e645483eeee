/*
 * Calls OrderFragment.loadData each time a swipe-to-refresh gesture fires on the layout it is
 * attached to.
 */
package com.talviren.kitchen.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final OrderFragment fragment;

    OrderRefreshListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadData();
    }
}
