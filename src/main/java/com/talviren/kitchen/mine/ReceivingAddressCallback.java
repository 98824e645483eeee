/*
 * Fills ShoppingAddressActivity's address list from the server. On success the list is cleared
 * first, then refilled when the reply has addresses, or left empty with a toast when it has none.
 * Edit mode is exited afterwards.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.GetReceivingAddressResponse;
import com.talviren.kitchen.util.ToastUtil;

class ReceivingAddressCallback extends BaseApiCallback<GetReceivingAddressResponse> {

	final ShoppingAddressActivity activity;

	public ReceivingAddressCallback(ShoppingAddressActivity activity) {
		super(activity, GetReceivingAddressResponse.class);
		this.activity = activity;
		// Turns off the base callback's loading display for this request.
		this.setShowLoading(false);
	}

	@Override
	public void onSuccess(Object content, GetReceivingAddressResponse resp) {
		Log.i("ShoppingAddressActivity", "获取收货地址成功：resp=" + resp);
		activity.addresses.clear();
		if (resp != null && resp.getAddressList() != null && resp.getAddressList().size() > 0) {
			activity.addresses.addAll(resp.getAddressList());
		} else {
			ToastUtil.showError(activity.getApplicationContext(), "暂无收货地址");
		}
		activity.exitEditMode();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Stops the list's pull-to-refresh indicator after the base class's finish handling.
		activity.listview.onRefreshComplete();
	}

	@Override
	public void onFailure(Object content, GetReceivingAddressResponse resp) {
		ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
	}
}
