/*
 * Callback for the send-goods request. On success the order list reloads from the start so it
 * reflects the server after shipping; on failure the server message is shown as an error toast.
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

/**
 * 发货回调
 */
class ShipResultCallback extends BaseApiCallback<BaseResponse> {
    final StoreOrderActivity activity;

    public ShipResultCallback(StoreOrderActivity activity) {
        super(activity, BaseResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse response) {
        activity.loadOrders(true);
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }
}
