/*
 * Handles a merchant info reply for SetShopDailyActivity, reaching back into that activity's
 * merchantManager, message helpers and finishActivity.
 */
package com.talviren.kitchen.enter.setshop;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.MerchantInfoResponse;

class DailyMerchantCallback extends BaseApiCallback<MerchantInfoResponse> {
  final SetShopDailyActivity target;

  public DailyMerchantCallback(SetShopDailyActivity target) {
    super(target, MerchantInfoResponse.class);
    this.target = target;
  }

  @Override public void onSuccess(Object reqData, MerchantInfoResponse response) {
    Log.i("SetShopDailyActivity", "店铺设置成功");
    // A success without a merchant only logs: nothing is saved, no message appears and the screen
    // stays open.
    if (response.getMerchantDto() != null) {
      target.merchantManager.saveMerchant(response.getMerchantDto());
      target.showMessageRes(R.string.set_success);
      target.finishActivity();
    }
  }

  /**
   * Failure shows the server's reMsg text unchanged.
   */
  @Override public void onFailure(Object reqData, MerchantInfoResponse response) {
    target.showMessage(response.getReMsg());
  }
}
