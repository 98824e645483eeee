/*
 * Handles taps on address rows in one of two modes, chosen by the activity's deliveryAddress
 * value. It either returns the tapped address to the caller or opens that address for editing.
 */
package com.talviren.kitchen.mine;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.order.AddNewAddressActivity;

class ShoppingAddressItemClickListener implements AdapterView.OnItemClickListener {
  final ShoppingAddressActivity activity;

  ShoppingAddressItemClickListener(final ShoppingAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                          final long id) {
	// List positions are one ahead of address indexes, so a tap at position 1 reads
	// addresses.get(0).
	Log.d("ShoppingAddressActivity", "点击的地址个数：position="+position+",addressList="+activity.addresses.get(position-1));
	// In delivery-picking mode the tap returns RESULT_OK and closes. The result carries the
	// address id, the passed-in deliveryInfo, and a space-joined province, city, area and address
	// string.
	if ("DiliveryWayActivity".equals(activity.deliveryAddress)) {
		AddressDto address = activity.addresses.get(position - 1);
		Intent intent = new Intent();
		intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_ID", address.getId());
		intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_STRING", activity.deliveryInfo);
		String deliveryAddress = address.getProvince() + " "+address.getCity()+" "+address.getArea()+" "+address.getAddress();
		intent.putExtra("com.talviren.kitchen.EXTRA_DELIVERY_ADDRESS_STRING", deliveryAddress);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finishActivity();
		return;
	}
	// Otherwise the tapped address opens in AddNewAddressActivity in edit mode (flag 1) under
	// request code 21, with this activity named as the caller.
	activity.startActivityForResult(new Intent(activity, AddNewAddressActivity.class)
		.putExtra("com.talviren.kitchen.EXTRA_PERSONAL_MSG_ID",activity.adapter.getAddress2(position-1))
		.putExtra("com.talviren.kitchen.EXTRA_IS_EDIT_ID", 1)
		.putExtra("com.talviren.kitchen.EXTRA_ADDRESS_ID",activity.adapter.getAddress2(position-1).getId())
		.putExtra("com.talviren.kitchen.EXTRA_GET_ADDRESS_ID", "ShoppingAddressActivity"),
	21
	);
  }
}
