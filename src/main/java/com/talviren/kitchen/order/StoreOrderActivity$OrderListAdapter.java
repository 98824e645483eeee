/*
 * Turns each OrderDto into a row of the merchant's order list showing the image, fulfilment mode,
 * relative order time, status, item count, total price and a ship button. Rows are recycled
 * through a holder kept in the view tag, so each field is reset on every bind. Mode and status
 * labels come from string arrays picked by fixed indexes. The ship button is visible only for
 * express orders that are paid or delivered, and its click goes to ShipClickListener with that
 * row's order.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseListAdapter;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.types.FulfillmentType;
import com.talviren.kitchen.types.OrderStatus;
import com.talviren.kitchen.ui.DateUtils;

import java.util.List;

class StoreOrderActivity$OrderListAdapter extends BaseListAdapter<OrderDto> {

	final StoreOrderActivity activity;

	/**
	 * StoreOrderActivity passes its own orders list here.
	 */
	public StoreOrderActivity$OrderListAdapter(StoreOrderActivity activity, Context context, List list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StoreOrderActivity$OrderListAdapter$ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_list, parent, false);
			vh = new StoreOrderActivity$OrderListAdapter$ViewHolder(this, convertView);
			convertView.setTag(vh);
		} else {
			vh = (StoreOrderActivity$OrderListAdapter$ViewHolder) convertView.getTag();
		}

		OrderDto order = getItem(position);

		// A null item leaves the recycled row showing whatever it held before.
		if (order != null) {
			if (order.getMerchantImg() != null) {
				activity.loadImage(vh.ivPic, order.getMerchantImg());
			} else {
				vh.ivPic.setImageResource(R.drawable.default_icon);
			}
			String[] orderFulfillmentType = activity.getResources().getStringArray(R.array.order_fulfiillment_type);
			// An unknown mode leaves the label empty, which also clears text left over from a
			// recycled row.
			String fulfillmentName = "";
			if (FulfillmentType.EXPRESS.getCode().equals(order.getMode())) {
				fulfillmentName = orderFulfillmentType[0]; // 快递
			} else if (FulfillmentType.DELIVERY.getCode().equals(order.getMode())) {
				fulfillmentName = orderFulfillmentType[1]; // 外卖派送
			} else if (FulfillmentType.GET.getCode().equals(order.getMode())) {
				fulfillmentName = orderFulfillmentType[2]; // 到店自取
			} else if (FulfillmentType.MAKE.getCode().equals(order.getMode())) {
				fulfillmentName = orderFulfillmentType[3]; // 食客加工
			}
			vh.tvExpress.setText(fulfillmentName);

			if (order.getCreateTime() != null) {
				String orderDate = DateUtils.formatRelativeTime(context, getItem(position).getCreateTime().longValue());
				vh.tvOrderDate.setText(orderDate);
			} else {
				vh.tvOrderDate.setText("");
			}

			String[] orderStatus = activity.getResources().getStringArray(R.array.order_state_for_store);
			String status = "";
			// Reset to enabled with the ship label on every bind, because only DELIVERED changes
			// them and a recycled row may still carry that state.
			vh.mConfirm.setEnabled(true);
			vh.mConfirm.setText("发货");
			if (OrderStatus.COMPLETE.getCode().equals(order.getStatus())) {
				status = orderStatus[1]; // 已完成
			} else if (OrderStatus.CANCEL.getCode().equals(order.getStatus())) {
				status = orderStatus[2]; // 已取消
			} else if (OrderStatus.NOT_PAY.getCode().equals(order.getStatus())) {
				status = orderStatus[3]; // 待付款
			} else if (OrderStatus.ALREADY_PAY.getCode().equals(order.getStatus())) {
				status = orderStatus[4]; // 待发货
			} else if (OrderStatus.HAVE_GOODS.getCode().equals(order.getStatus())) {
				status = orderStatus[5]; // 待收货
			} else if (OrderStatus.SHUT_DOWN.getCode().equals(order.getStatus())) {
				status = orderStatus[6]; // 已关闭
			} else if (OrderStatus.DELIVERED.getCode().equals(order.getStatus())) {
				vh.mConfirm.setEnabled(false);
				vh.mConfirm.setText("已发货");
				status = orderStatus[7];
			}
			// Visible only when the mode is EXPRESS and the status is DELIVERED or ALREADY_PAY.
			// For example, a paid order in DELIVERY mode hides the button, and a delivered express
			// order shows it disabled.
			if (FulfillmentType.EXPRESS.getCode().equals(order.getMode()) && (OrderStatus.DELIVERED.getCode().equals(order.getStatus()) || OrderStatus.ALREADY_PAY.getCode().equals(order.getStatus()))) {
				vh.mConfirm.setVisibility(View.VISIBLE);
			} else {
				vh.mConfirm.setVisibility(View.GONE);
			}
			// 商家发货
			vh.mConfirm.setOnClickListener(new ShipClickListener(this, order));

			vh.tvState.setText(status);
			vh.tvCount.setText(activity.getString(R.string.string_store_count, order.getCount() == null ? 0
					: order.getCount()));
			// A null or non-positive total is shown as 0.0, just as a null count is shown as 0.
			vh.tvPrice.setText(activity.getString(R.string.string_store_price,
					order.getAllPrice() == null || order.getAllPrice().doubleValue() <= 0.0 ? 0.0 : order.getAllPrice().doubleValue()));
		}
		return convertView;
	}
}
