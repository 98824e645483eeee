/*
 * Scroll listener holding a HomeFragment reference whose scroll-state and scroll callbacks both
 * take no action, so list scrolling changes nothing through it.
 */
package com.talviren.kitchen.main.fragment;

import android.widget.AbsListView;

class HomeScrollListener implements AbsListView.OnScrollListener {
    final HomeFragment fragment;

    HomeScrollListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
