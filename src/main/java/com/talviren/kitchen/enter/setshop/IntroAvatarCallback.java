/*
 * Applies a merchant info reply for SetShopIntroActivity: on success the returned merchant is
 * written through a MerchantManager and a success toast appears; on failure the server message is
 * shown as an error toast.
 */
package com.talviren.kitchen.enter.setshop;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class IntroAvatarCallback extends BaseApiCallback<MerchantInfoResponse> {
  final SetShopIntroActivity target;

  /**
   * Chosen by the caller: true closes the intro screen after a successful save, false leaves it
   * open.
   */
  final boolean finishOnSuccess;

  public IntroAvatarCallback(SetShopIntroActivity target, boolean finishOnSuccess) {
    super(target, MerchantInfoResponse.class);
    this.target = target;
    this.finishOnSuccess = finishOnSuccess;
  }

  @Override public void onSuccess(Object reqData, MerchantInfoResponse response) {
    Log.d("SetShopIntroActivity", "商家头像设置成功：resp="+response.getMerchantDto());
    MerchantDto dto = response.getMerchantDto();
    // A new MerchantManager on the activity is created for each reply rather than shared.
    MerchantManager store = new MerchantManager(target);
    store.saveMerchant(dto);
    // The application context is used, so the toast does not depend on the activity, which may
    // finish right after.
    ToastUtil.showSuccess(target.getApplicationContext(), (CharSequence) "保存成功");
    if (finishOnSuccess) {
      target.finishActivity();
    }
  }

  @Override public void onFailure(Object reqData, MerchantInfoResponse response) {
    ToastUtil.showError(target.getApplicationContext(), response.getReMsg());
  }
}
