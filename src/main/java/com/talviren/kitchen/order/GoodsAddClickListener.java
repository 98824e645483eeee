/*
 * Handles the plus button on one goods row of the order list. It adds one unit to that goods'
 * entry in PlaceOrderActivity.cartItems, which is keyed by goods id, and never lets the count rise
 * above the goods' stock. It then refreshes the row's count, the minus icon and the total price
 * text.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.CardItem;
import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.util.ToastUtil;

class GoodsAddClickListener implements android.view.View.OnClickListener {
	final PlaceOrderActivity.GoodsOrderAdapter adapter;
	ImageView icon;
	TextView countView;
	GoodsDto goods;

	public GoodsAddClickListener(PlaceOrderActivity.GoodsOrderAdapter adapter, ImageView icon, TextView countView, GoodsDto goods) {
		this.adapter = adapter;
		this.icon = icon;
		this.countView = countView;
		this.goods = goods;
	}

	@Override
	public void onClick(View view) {
		Integer goodsId = goods.getId();
		CardItem cardItem;
		// For goods already in the cart the count goes up by one. Example: with stock 3 and count
		// 3 the new count is 4, which shows the out-of-stock toast and stays at 3.
		if (adapter.activity.cartItems.containsKey(goodsId)) {
			cardItem = adapter.activity.cartItems.get(goodsId);
			int stockCount = goods.getStock();
			int count = cardItem.getCount() + 1;
			if (count > stockCount) {
				ToastUtil.showError(
						adapter.activity.getApplicationContext(), "库存不足");
				// cap the count at the available stock
				count = stockCount;
			}
			cardItem.setCount(count);
		} else {
			// The first tap puts 1 in the cart only when stock is available.
			if (goods.getStock() < 1) {
				ToastUtil.showError(
						adapter.activity.getApplicationContext(), "库存不足");
				return;
			}
			cardItem = new CardItem(goods, 1);
			adapter.activity.cartItems.put(goodsId, cardItem);
		}
		// The minus icon is enabled whenever the count is above zero. The count can only be zero
		// here when an existing entry meets a stock of 0.
		if (cardItem.getCount() > 0) {
			icon.setEnabled(true);
			icon.setImageResource(R.drawable.yese_icon_goods_remove_normal);
		} else {
			icon.setEnabled(false);
			icon.setImageResource(R.drawable.yese_icon_goods_remove_disable);
		}
		countView.setText("" + cardItem.getCount());
		// The total price text is rebuilt from getTotalPrice after every change to the cart.
		adapter.activity.mTotalPrice.setText(adapter.activity.getString(
				R.string.format_goods_price_to_pay,
				adapter.activity.getTotalPrice()));
	}
}
