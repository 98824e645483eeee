/*
 * Maps pull gestures on the goods list to loads. Pulling down calls loadGoods(true) and pulling up
 * calls loadGoods(false), the same flag that FoodsListEditorActionListener passes as true for a
 * search.
 */
package com.talviren.kitchen.order;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final FoodsListActivity activity;

    FoodsListRefreshListener(FoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> arg0) {
        activity.loadGoods(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> arg0) {
        activity.loadGoods(false);
    }

}
