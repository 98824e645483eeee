/*
 * Handles the reply to placing an order from PlaceOrderActivity. On success it opens
 * OrderDetailActivity for the new order and closes the order form. Transport-level failures print
 * their stack trace after the base handling, and failures declared by the server show the reply's
 * message.
 */
package com.talviren.kitchen.order;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.OrderDto;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.OrderDetailResponse;

class PlaceOrderCallback extends
		BaseApiCallback<OrderDetailResponse> {
	final PlaceOrderActivity activity;

	public PlaceOrderCallback(PlaceOrderActivity activity) {
		super(activity, OrderDetailResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqBean, OrderDetailResponse resp) {
		Log.d(PlaceOrderActivity.class.getSimpleName(),
				"商品下单成功:resp=" + resp.getOrderDto());
		OrderDto orderDto = resp.getOrderDto();
		// A success reply with a null order leaves the form open and shows no message.
		if (orderDto != null) {
			Intent intent = new Intent(activity,
					OrderDetailActivity.class);
			// OrderDetailActivity receives the action "personal" and the new order under this
			// extra key.
			intent.setAction("personal");
			intent.putExtra("com.talviren.kitchen.EXTRA_ORDER_DTO", orderDto);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.yese_anim_activity_slide_in_right,
					R.anim.yese_anim_activity_hold);
			// Finishing after startActivity removes the order form from the back stack, so back
			// from the detail page does not return to it.
			activity.finish();
		}
	}

	@Override
	public void onFailure(Throwable t, int errNo, String strMsg) {
		super.onFailure(t, errNo, strMsg);
		t.printStackTrace();
	}

	@Override
	public void onFailure(Object reqBean, OrderDetailResponse resp) {
		activity.showToast(resp.getReMsg());
	}
}
