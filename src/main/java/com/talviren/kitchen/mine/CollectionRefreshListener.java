package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Drives MyCollectionActivity loading: pull-down reloads the list from scratch, pull-up appends the next page.
 */
class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyCollectionActivity activity;

    CollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(false);
    }

}
