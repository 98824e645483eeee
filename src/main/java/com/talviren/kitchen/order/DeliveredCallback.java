/*
 * Updates OrderDetailActivity after the server accepts marking an order as delivered. The cancel
 * button becomes a read-only status label whose text depends on the delivery mode, and the order's
 * status moves to DELIVERED.
 */
package com.talviren.kitchen.order;

import android.view.View;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.types.DeliveryMode;
import com.talviren.kitchen.types.OrderStatus;
import com.talviren.kitchen.util.ToastUtil;

class DeliveredCallback extends
		BaseApiCallback<BaseResponse> {
	final OrderDetailActivity activity;

	public DeliveredCallback(OrderDetailActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqBean, BaseResponse resp) {
		// The cancel button is reused as a selected, disabled label, and the pay button is hidden.
		activity.cancel.setSelected(true);
		activity.cancel.setEnabled(false);
		activity.pay.setVisibility(View.GONE);
		// Self pickup shows awaiting pickup, express shows shipped and delivery shows delivered;
		// any other mode keeps the button's existing text.
		if (DeliveryMode.SELF.getCode().equals(activity.order.getMode())) {
			activity.cancel.setText("待领取");
		} else if (DeliveryMode.EXPRESS.getCode().equals(
				activity.order.getMode())) {
			activity.cancel.setText("已发货");
		} else if (DeliveryMode.DELIVERY.getCode().equals(
				activity.order.getMode())) {
			activity.cancel.setText("已配送");
		}
		// Both the displayed status and the activity's status field are set to the DELIVERED code.
		activity.updateStatus(OrderStatus.DELIVERED.getCode());
		activity.status = OrderStatus.DELIVERED.getCode();
	}

	@Override
	public void onFailure(Object reqBean, BaseResponse resp) {
		ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
	}
}
