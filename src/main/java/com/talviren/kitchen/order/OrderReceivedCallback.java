/*
 * Handles the reply to a confirm-received request on OrderDetailActivity: on success it shows a
 * toast and moves the order to the HAVE_GOODS status, and on failure it shows the server message.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.types.OrderStatus;

class OrderReceivedCallback extends
		BaseApiCallback<BaseResponse> {
	final OrderDetailActivity activity;

	public OrderReceivedCallback(OrderDetailActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqBean, BaseResponse resp) {
		Log.d(OrderDetailActivity.class.getSimpleName(), "确认收货提交成功");
		activity.showToast(R.string.tip_order_received_success);
		// Both the displayed status and the activity's status field take the HAVE_GOODS code.
		activity.updateStatus(OrderStatus.HAVE_GOODS.getCode());
		activity.status = OrderStatus.HAVE_GOODS.getCode();
	}

	@Override
	public void onFailure(Object reqBean, BaseResponse resp) {
		activity.showMessage(resp.getReMsg());
	}
}
