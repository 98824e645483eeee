/*
 * Handles the merchant list request. On success it appends any returned merchants to the
 * activity's list and redraws the merchant markers. A transport failure is logged after the base
 * handling runs. A business failure shows the response message as a toast.
 */
package com.talviren.kitchen.order;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantListResponse;

/**
 * 获取商家列表回调
 * 
 */
class MerchantListCallback extends BaseApiCallback<MerchantListResponse> {

  final DetermineLocationActivity activity;

  public MerchantListCallback(DetermineLocationActivity activity) {
    super(activity, MerchantListResponse.class);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object context, MerchantListResponse resp) {
    Log.i("DetermineLocationActivity", "获取商家列表成功:resp=" + resp);
    // Appends rather than replaces, so each successful call adds to the merchants already held;
    // markers are redrawn even when the response list is empty.
    if (resp.getMechantList() != null && resp.getMechantList().size() > 0) {
      activity.merchants.addAll(resp.getMechantList());
    }
    activity.showMerchantMarkers();
  }

  @Override
  public void onFailure(Throwable e, int errorNo, String strMsg) {
    super.onFailure(e, errorNo, strMsg);
    Log.w("DetermineLocationActivity", "获取商户列表失败,errorNo=" + errorNo + ",strMsg=" + strMsg);

  }

  @Override
  public void onFailure(Object context, MerchantListResponse resp) {
    activity.showToast(resp.getReMsg());
  }

}
