/*
 * Handles the reply to an order delete request from OrderDetailActivity: on success it logs, shows
 * a toast and closes the page, and on failure it reports the error.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;

class DeleteOrderCallback extends
		BaseApiCallback<BaseResponse> {
	final OrderDetailActivity activity;

	public DeleteOrderCallback(OrderDetailActivity activity) {
		super(activity, BaseResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqBean, BaseResponse resp) {
		Log.d(OrderDetailActivity.class.getSimpleName(), "删除订单成功");
		activity.showToast(R.string.tip_order_delete_success);
		activity.finishPage();
	}

	@Override
	public void onFailure(Throwable t, int errNo, String strMsg) {
		// Transport-level failures go through the base handling first, and then the stack trace is
		// printed.
		super.onFailure(t, errNo, strMsg);
		t.printStackTrace();
	}

	@Override
	public void onFailure(Object reqBean, BaseResponse resp) {
		// A failure declared by the server shows the reply's message through the activity's
		// showMessage.
		activity.showMessage(resp.getReMsg());
	}
}
