/*
 * Handles a tap on the first-level type list. It records the position minus one as addressType,
 * caches the tapped item's name and reveals the next-level list view.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class FoodsListLevelOneItemClickListener implements AdapterView.OnItemClickListener {
    final FoodsListActivity activity;
    private final ListView listView;

    FoodsListLevelOneItemClickListener(FoodsListActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        Log.d("FoodsListActivity", "点了一下一级list");
        // Position 0 gives "-1" and position 3 gives "2".
        activity.addressType = String.valueOf(arg2 - 1);
        // cachedName is the title that the second- and third-level listeners later write into
        // tvTtittle.
        activity.cachedName = activity.typeAdapter.getItem(arg2);
        listView.setVisibility(View.VISIBLE);
    }
}
