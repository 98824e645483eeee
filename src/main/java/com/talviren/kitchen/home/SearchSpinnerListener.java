/*
 * Switches SearchActivity's search mode when a spinner item is chosen. Position 0 selects goods
 * and clears merchants; position 1 selects merchants and clears goods. Both update the hint and
 * refresh the adapter.
 */
package com.talviren.kitchen.home;

import android.text.TextUtils;

import com.talviren.kitchen.types.YesNo;
import com.talviren.kitchen.view.ItemSelectListener;

class SearchSpinnerListener implements ItemSelectListener {
	final SearchActivity activity;

	SearchSpinnerListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(int position, String label) {
		if (position == 0) {
			activity.selectedType = YesNo.NO.getCode();
			if(activity.merchants != null){
				activity.merchants.clear();
			}
			activity.search.setHint("搜索美食名");
			activity.adapter.notifyDataSetChanged();
		} else if (position == 1) {
			activity.selectedType = YesNo.YES.getCode();
			if(activity.goods != null){
				activity.goods.clear();
			}
			activity.search.setHint("搜索私厨");
			activity.adapter.notifyDataSetChanged();
		}
		// If a keyword was searched before, the search runs again from offset 0 in the new mode;
		// search() reads the current box text, not this stored keyword.
		if (!TextUtils.isEmpty(activity.keyword)) {
			activity.search(true);
		}
	}
}
