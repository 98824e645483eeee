/*
 * Handles the merchant-info API reply for a HomeFragment. On success it opens ShopHomeActivity
 * with the returned MerchantDto as an extra and a slide transition. On failure it shows the
 * reply's message as a toast. The constructor reads the fragment's context, so the fragment must
 * be attached when the callback is built.
 */
package com.talviren.kitchen.main.fragment;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.order.ShopHomeActivity;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class MerchantInfoCallback extends BaseApiCallback<MerchantInfoResponse> {

    final HomeFragment fragment;

    public MerchantInfoCallback(HomeFragment fragment) {
        super(fragment.getContext(), MerchantInfoResponse.class);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object context, MerchantInfoResponse resp) {
        Log.d("HomeFragment", "获取商家详情成功:resp=" + resp.getMerchantDto());
        // A success reply without a merchant does nothing: no screen opens and no toast is shown.
        if(null != resp.getMerchantDto()) {
            MerchantDto dto = resp.getMerchantDto();
            Intent shopIntent = new Intent(fragment.getContext(), ShopHomeActivity.class);
            // ShopHomeActivity must read this same key to get the merchant. putExtra only accepts
            // the dto if MerchantDto is Serializable or Parcelable.
            shopIntent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", dto);
            fragment.startActivity(shopIntent);
            // The transition is set right after startActivity, which is when Android applies it to
            // that launch.
            fragment.getActivity().overridePendingTransition(R.anim.masterpiece_slidein, R.anim.masterpiece_slideout);
        }
    }

    @Override
    public void onFailure(Object context, MerchantInfoResponse resp) {
        fragment.showToast(resp.getReMsg());
    }
}
