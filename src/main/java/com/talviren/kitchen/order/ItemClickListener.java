/*
 * Records the tapped row index as OrderDetailActivity.selectedLogisticsIndex and asks the
 * logistics adapter to redraw its rows against the new index.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final OrderDetailActivity activity;

	ItemClickListener(OrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> root, View view, int index, long id) {
		activity.selectedLogisticsIndex = index;
		activity.logisticsAdapter.notifyDataSetChanged();
	}
}
