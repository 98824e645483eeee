/*
 * Confirm handler for the delete dialog. For whichever button value it receives, it sends a delete
 * request for the activity's current addressDto id, and DeleteAddressSuccessCallback handles the
 * reply.
 */
package com.talviren.kitchen.order;

import android.content.DialogInterface;

import com.talviren.kitchen.api.UserApi;

/**
 * 点击删除地址
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final AddNewAddressActivity activity;

    DeleteConfirmListener(AddNewAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserApi.getInstance().deleteReceivingAddress(activity.addressDto.getId(), new DeleteAddressSuccessCallback(activity));
    }
}
