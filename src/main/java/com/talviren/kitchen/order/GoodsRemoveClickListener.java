/*
 * Handles the minus button on a goods row. It takes one unit off that goods' entry in
 * PlaceOrderActivity.cartItems and drops the entry once it reaches zero, then refreshes the row's
 * count, the minus icon and the total price text.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;

class GoodsRemoveClickListener implements android.view.View.OnClickListener {
	final PlaceOrderActivity.GoodsOrderAdapter adapter;
	ImageView icon;
	TextView countView;
	GoodsDto goods;

	public GoodsRemoveClickListener(PlaceOrderActivity.GoodsOrderAdapter adapter,
			ImageView icon, TextView countView, GoodsDto goods) {
		this.adapter = adapter;
		this.icon = icon;
		this.countView = countView;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		Integer goodsId = goods.getId();
		CardItem cardItem = null;
		// A goods id that is not in the cart changes nothing, and the row shows 0.
		if (adapter.activity.cartItems.containsKey(goodsId)) {
			cardItem = adapter.activity.cartItems.get(goodsId);
			int count = cardItem.getCount() - 1;
			// The count never goes below zero; reaching zero disables the minus icon and shows it
			// greyed.
			if (count <= 0) {
				icon.setImageResource(R.drawable.yese_icon_goods_remove_disable);
				icon.setEnabled(false);
				count = 0;
			} else {
				icon.setEnabled(true);
				icon.setImageResource(R.drawable.yese_icon_goods_remove_normal);
			}
			cardItem.setCount(count);
			adapter.activity.cartItems
					.put(goodsId, cardItem);
			// At zero the entry is removed from the cart and the adapter is told to redraw its
			// rows.
			if (count == 0) {
				adapter.activity.cartItems.remove(goodsId);
				adapter.notifyDataSetChanged();
			}
		}
		// The removed item still holds a count of 0, so both branches show 0 in that case.
		countView.setText(cardItem == null ? "0" : ""
				+ cardItem.getCount());
		adapter.activity.mTotalPrice.setText(adapter.activity.getString(
				R.string.format_goods_price_to_pay,
				adapter.activity.getTotalPrice()));
	}
}
