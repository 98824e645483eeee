/*
 * Callback for the address save request. On success the activity reloads its addresses; on failure
 * the server's reMsg is shown in a toast and nothing else changes.
 */
package com.talviren.kitchen.order;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class SaveAddressCallback extends BaseApiCallback<BaseResponse> {
    final AddNewAddressActivity activity;

    public SaveAddressCallback(AddNewAddressActivity activity) {
        super(activity, BaseResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse response) {
        activity.reloadAddress();
    }

    @Override
    public void onFailure(Object tag, BaseResponse response) {
        ToastUtil.showSuccess(activity, response.getReMsg());
    }
}
