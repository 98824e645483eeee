/*
 * Handles the result of an order cancel request. The toast depends on source: "countdown_finish"
 * reports the order closed, and any other value, null included, reports it cancelled. The new
 * status follows activity.action: "enterprise" orders become SHUT_DOWN and others CANCEL. The new
 * code goes both through updateStatus and into the status field.
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.types.OrderStatus;

class OrderDetailCancelCallback extends BaseApiCallback<BaseResponse> {

    final OrderDetailActivity activity;
    final String source;

    public OrderDetailCancelCallback(OrderDetailActivity activity, String source) {
        super(activity, BaseResponse.class);
        this.activity = activity;
        this.source = source;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {

        if ("countdown_finish".equals(source)) {
            activity.showToast(R.string.dingdan_is_close);
        } else {
            activity.showToast(R.string.order_is_cancel);
        }

        if ("enterprise".equals(activity.action)) {
            activity.updateStatus(OrderStatus.SHUT_DOWN.getCode());
            activity.status = OrderStatus.SHUT_DOWN.getCode();
        } else {
            activity.updateStatus(OrderStatus.CANCEL.getCode());
            activity.status = OrderStatus.CANCEL.getCode();
        }

    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        // On failure the status stays as it was and only the server message is shown.
        activity.showMessage(resp.getReMsg());
    }
}
