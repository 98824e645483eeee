package com.talviren.kitchen.mine;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.c;
import com.handmark.pulltorefresh.library.k;

/**
 * Drives MyCollectionActivity loading: a reloads the list from scratch, b appends the next page.
 */
class CollectionRefreshListener implements k<ListView> {
    final MyCollectionActivity activity;

    CollectionRefreshListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c<ListView> refreshView) {
        activity.loadGoods(true);
    }

    @Override
    public void b(c<ListView> refreshView) {
        activity.loadGoods(false);
    }

}
