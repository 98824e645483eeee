/*
 * Handles the merchant info reply on OrderDetailActivity. On success it opens ShopHomeActivity for
 * the returned merchant, and on failure it shows the server message.
 */
package com.talviren.kitchen.order;

import android.content.Intent;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class OrderDetailMerchantInfoCallback extends
		BaseApiCallback<MerchantInfoResponse> {
	final OrderDetailActivity activity;

	public OrderDetailMerchantInfoCallback(OrderDetailActivity activity) {
		super(activity, MerchantInfoResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqBean, MerchantInfoResponse resp) {
		// When the reply has no merchant, nothing opens and no message is shown.
		if (resp.getMerchantDto() != null) {
			Intent intent = new Intent(activity,
					ShopHomeActivity.class);
			// The merchant travels to ShopHomeActivity under this extra key, and the new page
			// slides in from the right while the current one holds still.
			intent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO",
					resp.getMerchantDto());
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.yese_anim_activity_slide_in_right,
					R.anim.yese_anim_activity_hold);
		}
	}

	@Override
	public void onFailure(Object reqBean, MerchantInfoResponse resp) {
		activity.showMessage(resp.getReMsg());
	}
}
