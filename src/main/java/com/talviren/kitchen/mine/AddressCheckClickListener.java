/*
 * Toggles one address row's checkbox on each tap and keeps the activity's selection state in step.
 * The row's index goes into or out of checkedIds, and its position goes into or out of
 * checkedPositions. After every toggle the select-all box and the allSelected flag are recomputed.
 */
package com.talviren.kitchen.mine;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

class AddressCheckClickListener implements View.OnClickListener {

	final ShoppingAddressActivity$ReceivingAddressAdapter adapter;
	final int position;
	final int index;
	final CheckBox checkBox;

	public AddressCheckClickListener(ShoppingAddressActivity$ReceivingAddressAdapter adapter, int index, CheckBox checkBox, int position) {
		this.adapter = adapter;
		this.position = position;
		this.index = index;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View view) {
		Log.i("ShoppingAddressActivity", "isChecked()=" + checkBox.isChecked());
		if (!checkBox.isChecked()) {
			checkBox.setChecked(true);
			adapter.activity.checkedIds.put(index, true);
			adapter.activity.checkedPositions.put(position, position);
		} else {
			checkBox.setChecked(false);
			adapter.activity.checkedIds.remove(Integer.valueOf(index));
			adapter.activity.checkedPositions.remove(Integer.valueOf(position));
		}
		Log.i("ShoppingAddressActivity", "isCheckedMap.size()=" + adapter.activity.checkedIds.size() + ",addressList.size()=" + adapter.activity.addresses.size());
		// Select-all is ticked only when the checked count equals the list size: 3 checked of 3
		// addresses ticks it, and 2 of 3 clears it.
		if (adapter.activity.checkedIds.size() == adapter.activity.addresses.size()) {
			adapter.activity.mCheckAll.setChecked(true);
		} else {
			adapter.activity.mCheckAll.setChecked(false);
		}
		adapter.activity.allSelected = adapter.activity.mCheckAll.isChecked();
	}

}
