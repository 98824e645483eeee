/*
 * Callback for the address delete request sent by DeleteConfirmListener. On success it shows the
 * server message, reloads the addresses and records a result for the caller. On failure it shows
 * the message as an error toast.
 */
package com.talviren.kitchen.order;

import android.content.Intent;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class DeleteAddressSuccessCallback extends BaseApiCallback<BaseResponse> {
    final AddNewAddressActivity activity;

    public DeleteAddressSuccessCallback(AddNewAddressActivity activity) {
        super(activity, BaseResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse response) {
        ToastUtil.showSuccess(activity, response.getReMsg());

        activity.reloadAddress();
        // Result code 21 with this boolean extra marks the address as deleted. setResult only
        // records it, and this callback does not finish the activity.
        activity.setResult(21, new Intent().putExtra("com.talviren.kitchen.EXTRA_IS_DELETE_ID", true));
    }

    @Override
    public void onFailure(Object tag, BaseResponse response) {
        ToastUtil.showError(activity, response.getReMsg());
    }
}
