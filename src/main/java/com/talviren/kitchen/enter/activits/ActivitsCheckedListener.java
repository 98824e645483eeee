/*
 * Passes a goods item to the activity when its row's check box is switched on. The item is fetched
 * from the adapter by the row position fixed at construction, then handed to the activity's
 * addGoodsToActivity.
 */
package com.talviren.kitchen.enter.activits;

import android.util.Log;
import android.widget.CompoundButton;

class ActivitsCheckedListener implements CompoundButton.OnCheckedChangeListener{

	private final int position;
	final ActivitsAddActivity$ActivitysAddAdapter adapter;

	ActivitsCheckedListener(ActivitsAddActivity$ActivitysAddAdapter activitysAddAdapter, int position) {
		this.adapter = activitysAddAdapter;
		this.position = position;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Log.i("ActivitsAddActivity", "ischecked="+isChecked);
		// Unchecking is only logged, and nothing is taken back out of the activity.
		if(isChecked){
			adapter.activity.addGoodsToActivity(adapter.getItem(position));
		}
	}

}
