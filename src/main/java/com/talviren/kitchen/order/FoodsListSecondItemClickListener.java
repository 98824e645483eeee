/*
 * Handles a pick in the third-level type list of the filter popup. It stores the position and the
 * item's id as typeId, copies cachedName and cachedLabel into the header texts, closes the popup
 * and reloads goods with the refresh flag. The horizontal strip is then shown and its adapter
 * notified.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;


class FoodsListSecondItemClickListener implements AdapterView.OnItemClickListener {

    final FoodsListActivity activity;
    private final PopupWindow popupWindow;

    FoodsListSecondItemClickListener(FoodsListActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.selectedHorizPosition = arg2;
        // typeId is assigned before loadGoods runs below, so the reload is started after the new
        // type is in place.
        activity.typeId = activity.thirdAdapter.getItem(arg2).getId();
        activity.tvTtittle.setText(activity.cachedName);
        activity.tvSelectDetail.setText(activity.cachedLabel);
        popupWindow.dismiss();
        Log.d("FoodsListActivity", "typeId=" + activity.typeId);
        activity.loadGoods(true);
        activity.horizLayout.setVisibility(View.VISIBLE);
        if (activity.horizontalAdapter != null)
            activity.horizontalAdapter.notifyDataSetChanged();
    }
}
