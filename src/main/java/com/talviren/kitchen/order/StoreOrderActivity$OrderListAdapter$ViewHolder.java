/*
 * Caches the seven views of one order row so the adapter can refill a recycled row without
 * searching it again. The constructor binds every annotated field from the given row view right
 * away and keeps the adapter reference alongside.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

class StoreOrderActivity$OrderListAdapter$ViewHolder {

	@Bind(R.id.tv_order_state)
	TextView tvState;

	@Bind(R.id.iv_merchant_pic)
	ImageView ivPic;

	@Bind(R.id.tv_commodity_number)
	TextView tvCount;

	@Bind(R.id.tv_consume_mode)
	TextView tvExpress;

	@Bind(R.id.tv_order_time)
	TextView tvOrderDate;

	@Bind(R.id.tv_commodity_price)
	TextView tvPrice;

	@Bind(R.id.cv_confirm_receipt)
	Button mConfirm;

	final StoreOrderActivity$OrderListAdapter adapter;

	public StoreOrderActivity$OrderListAdapter$ViewHolder(StoreOrderActivity$OrderListAdapter adapter, View view) {
		this.adapter = adapter;
		ButterKnife.bind(this, view);
	}
}
