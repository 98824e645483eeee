/*
 * Handles a pick in the second-level type list of the filter popup. It stores the item's id as
 * typeId and its name as cachedLabel, builds a third-level adapter from the matching child list
 * and fills thirdLevelTypes for the horizontal strip. When the pick has no children, the header is
 * updated, the popup closes and goods reload at once. Picking the id -1 entry also hides the
 * strip.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;


class FoodsListTypeItemClickListener implements AdapterView.OnItemClickListener {

    final FoodsListActivity activity;
    private final ListView listView;
    private final PopupWindow popupWindow;

    FoodsListTypeItemClickListener(FoodsListActivity activity, ListView listView, PopupWindow popupWindow) {
        this.activity = activity;
        this.listView = listView;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        listView.setVisibility(View.VISIBLE);
        activity.typeId = activity.secondAdapter.getItem(arg2).getId();
        activity.cachedLabel = activity.secondAdapter.getItem(arg2).getName();
        // Id -1 is the entry that FoodsListCatalogCallback puts first; this branch hides the
        // strip, but the steps below still run.
        if (activity.typeId == -1) {
            activity.tvTtittle.setText(activity.cachedName);
            activity.tvSelectDetail.setText(activity.cachedLabel);
            popupWindow.dismiss();
            activity.horizLayout.setVisibility(View.GONE);
        }
        // 传递二级list的子list给三级adapter
        activity.thirdAdapter = new FoodsListActivity$SecondeListViewAdapter(activity, activity, activity.typeList.get(arg2).getChildList());
        listView.setAdapter(activity.thirdAdapter);

        activity.thirdLevelTypes.clear();
        // Position 0 is skipped, so the head entry adds nothing, thirdLevelTypes stays empty and
        // the branch below reloads.
        if (arg2 != 0) {
            activity.thirdLevelTypes.addAll(activity.secondAdapter.getItem(arg2).getChildList());
        }
        if (activity.horizontalAdapter != null)
            activity.horizontalAdapter.notifyDataSetChanged();
        // An empty thirdLevelTypes means there is no further level, for example at position 0 or
        // for a type without children, so selection finishes here. Otherwise the popup stays open
        // for the third list.
        if (activity.thirdLevelTypes.size() < 1) {
            activity.tvTtittle.setText(activity.cachedName);
            activity.tvSelectDetail.setText(activity.cachedLabel);
            popupWindow.dismiss();
            activity.loadGoods(true);
        }
        Log.d("FoodsListActivity", "typeId=" + activity.typeId);
    }

}
