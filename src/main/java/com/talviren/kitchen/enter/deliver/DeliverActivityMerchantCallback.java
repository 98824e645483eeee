/*
 * Handles the reply to a merchant update sent from DeliverActivity. A success shows a toast. If
 * the reply holds a merchant, that merchant is passed on in three ways: as an extra in the result
 * intent, onto CateAddActivity's static goods object if one exists, and into local storage through
 * MerchantManager. The page then returns RESULT_OK and closes.
 */
package com.talviren.kitchen.enter.deliver;

import android.content.Intent;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.MerchantManager;
import com.talviren.kitchen.enter.cate.CateAddActivity;
import com.talviren.kitchen.resp.MerchantInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class DeliverActivityMerchantCallback extends BaseApiCallback<MerchantInfoResponse> {

        final DeliverActivity activity;

        public DeliverActivityMerchantCallback(DeliverActivity activity) {
            super(activity, MerchantInfoResponse.class);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object tag, MerchantInfoResponse resp) {
            Log.d("DeliverActivity", "resp:" + resp.getMerchantDto());
            ToastUtil.showSuccess(activity, "交货细则设置成功");
            // With no merchant in the reply, the success toast still shows, but the page stays
            // open and no result is set.
            if (resp.getMerchantDto() != null) {
                Intent intent = new Intent();
                intent.putExtra("com.talviren.kitchen.EXTRA_HOME_MERCHANT_DTO", resp.getMerchantDto());
                if (CateAddActivity.goodsDto != null) {
                    CateAddActivity.goodsDto.setMerchant(resp.getMerchantDto());
                }

                MerchantManager merchantManager = new MerchantManager(activity);
                merchantManager.saveMerchant(resp.getMerchantDto());
                Log.d("DeliverActivity", "交货细则：merchantdto=" + merchantManager.getMerchant());
                // The result is set before closePage so the caller receives the intent carrying
                // the merchant extra.
                activity.setResult(activity.RESULT_OK, intent);
                activity.closePage();
            }
        }

        @Override
        public void onFailure(Object tag, MerchantInfoResponse resp) {
            // A failed reply shows the server's message as an error toast.
            ToastUtil.showError(activity, resp.getReMsg());
        }
    }
