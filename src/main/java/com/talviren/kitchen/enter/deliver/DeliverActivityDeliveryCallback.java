/*
 * Handles the reply to a delivery-settings request made for DeliverActivity. On success it copies
 * each field of the returned MerchantSendDto into the activity's fields, then asks the activity to
 * show them. Money amounts are formatted with the activity's priceFormat and text fields are
 * copied as they are. A null field becomes an empty string, or 0.0 for the range, so
 * showDeliverInfo never reads a null.
 */
package com.talviren.kitchen.enter.deliver;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.MerchantSendDto;
import com.talviren.kitchen.resp.DeliveryListResponce;

class DeliverActivityDeliveryCallback extends BaseApiCallback<DeliveryListResponce> {

        /**
         * This is the screen whose fields this callback writes. Its priceFormat is also called for
         * every non-null amount, so priceFormat must be ready before a reply arrives.
         */
        final DeliverActivity activity;

        public DeliverActivityDeliveryCallback(DeliverActivity activity) {
            super(activity, DeliveryListResponce.class);
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object tag, DeliveryListResponce resp) {
            MerchantSendDto merchantSendDto = resp.getMerchantSendDto();
            Log.d("DeliverActivity", "merchantSendInfo==" + merchantSendDto);
            // If the reply has no MerchantSendDto, none of the activity's fields change and
            // showDeliverInfo is not called.
            if (merchantSendDto != null) {
                activity.freePostCondition = merchantSendDto.getFreeCondition() == null ? "" : activity.priceFormat.format(merchantSendDto.getFreeCondition());
                activity.cityShippingRate = merchantSendDto.getSameSendFee() == null ? "" : activity.priceFormat.format(merchantSendDto.getSameSendFee());
                activity.couponDiscount = merchantSendDto.getSelfPrice() == null ? "" : activity.priceFormat.format(merchantSendDto.getSelfPrice());
                activity.selfAddress = merchantSendDto.getSendAddress() == null ? "" : merchantSendDto.getSendAddress();
                activity.initialPrice = merchantSendDto.getSendBase() == null ? "" : activity.priceFormat.format(merchantSendDto.getSendBase());
                activity.scopeState = merchantSendDto.getSendDescription() == null ? "" : merchantSendDto.getSendDescription();
                activity.shippingRate = merchantSendDto.getSendFee() == null ? "" : activity.priceFormat.format(merchantSendDto.getSendFee());
                activity.freeShippingRate = merchantSendDto.getSendFree() == null ? "" : activity.priceFormat.format(merchantSendDto.getSendFree());
                // The range is unboxed through doubleValue. A null range stores 0.0 rather than an
                // empty string because distance is a double.
                activity.distance = merchantSendDto.getSendRange() == null ? 0.0 : merchantSendDto.getSendRange().doubleValue();
                activity.timeState = merchantSendDto.getSendTime() == null ? "" : merchantSendDto.getSendTime();
                // This call comes after every assignment above, so the display reads one complete
                // set of values.
                activity.showDeliverInfo();
            }
        }

        @Override
        public void onFailure(Object tag, DeliveryListResponce resp) {

        }

        @Override
        public void onFailure(Throwable throwable, int statusCode, String content) {
            // The base class handling of the failure runs first, and then the raw response body is
            // logged.
            super.onFailure(throwable, statusCode, content);
            Log.d("DeliverActivity", "onFailure==" + content);
        }
    }
