/*
 * Handles the nearest-address reply for DiliveryWayActivity. When an address comes back,
 * expressMode and sendMode decide which delivery and express layouts and selectors are shown, the
 * joined address fills both address fields, and its id becomes deliveryAddressId. When no address
 * comes back the screen stays unchanged; a failure is only logged.
 */
package com.talviren.kitchen.order;

import android.util.Log;
import android.view.View;

import com.talviren.kitchen.dto.AddressDto;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.NearAddressResponse;

class MerchantInfoCallback extends BaseApiCallback<NearAddressResponse> {

	final DiliveryWayActivity activity;

	public MerchantInfoCallback(DiliveryWayActivity activity) {
		super(activity, NearAddressResponse.class);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object reqEntity, NearAddressResponse resp) {
		Log.d("DiliveryWayActivity", "获取最近地址成功");
		if (resp.getNearAddress() != null) {
			AddressDto addressDto = resp.getNearAddress();
			// Only the sign of each mode matters here: expressMode -1 with sendMode 0 shows only
			// the delivery parts, 0 and -1 only the express parts, 0 and 0 both. When both are
			// negative no branch matches and visibility is left as it was.
			if (activity.expressMode < 0 && activity.sendMode >= 0) { // 配送
				activity.mExpLayout.setVisibility(View.GONE);
				activity.mDelLayout.setVisibility(View.VISIBLE);
				activity.mSendSelect.setVisibility(View.VISIBLE);
				activity.mExpressSelect.setVisibility(View.GONE);
			} else if (activity.expressMode >= 0 && activity.sendMode < 0) { // 快递
				activity.mExpLayout.setVisibility(View.VISIBLE);
				activity.mDelLayout.setVisibility(View.GONE);
				activity.mSendSelect.setVisibility(View.GONE);
				activity.mExpressSelect.setVisibility(View.VISIBLE);
			} else if (activity.expressMode >= 0 && activity.sendMode >= 0) { // 两种都有
				activity.mExpLayout.setVisibility(View.VISIBLE);
				activity.mDelLayout.setVisibility(View.VISIBLE);
				activity.mSendSelect.setVisibility(View.VISIBLE);
				activity.mExpressSelect.setVisibility(View.VISIBLE);
			}
			// Each null part becomes an empty string and the parts are joined with no separator;
			// for example province "X", city null, area "Y" and address "Z" give "XYZ".
			activity.mDeliveryAddress.setText((addressDto.getProvince()==null?"":addressDto.getProvince()) + 
					(addressDto.getCity()==null?"":addressDto.getCity()) + 
					(addressDto.getArea()==null?"":addressDto.getArea()) +
					(addressDto.getAddress()==null?"":addressDto.getAddress()));
			activity.mExpressAddress.setText((addressDto.getProvince()==null?"":addressDto.getProvince()) + 
					(addressDto.getCity()==null?"":addressDto.getCity()) + 
					(addressDto.getArea()==null?"":addressDto.getArea()) +
					(addressDto.getAddress()==null?"":addressDto.getAddress()));
			// The id is set only inside the non-null branch, so an earlier deliveryAddressId stays
			// when the reply carries no address.
			activity.deliveryAddressId = addressDto.getId();
		}
	}

	@Override
	public void onFailure(Object reqEntity, NearAddressResponse resp) {
		Log.e("DiliveryWayActivity", "获取最近地址失败:" + resp.getReMsg());
	}
}
