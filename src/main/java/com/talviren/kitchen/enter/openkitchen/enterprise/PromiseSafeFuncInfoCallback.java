/*
 * Writes the function info returned by the server into PromiseSafeActivity's title and content
 * views; a failed request shows the server's message as an error toast instead.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.FunctionDto;
import com.talviren.kitchen.resp.FuncInfoResponse;
import com.talviren.kitchen.util.ToastUtil;

class PromiseSafeFuncInfoCallback extends BaseApiCallback<FuncInfoResponse> {
    final PromiseSafeActivity activity;

    public PromiseSafeFuncInfoCallback(PromiseSafeActivity activity) {
        super(activity, FuncInfoResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object tag, FuncInfoResponse resp) {
        // If the reply carries no function info, the views keep whatever text they already had.
        if (resp.getFunctionInfo() != null) {
            FunctionDto functionInfo = resp.getFunctionInfo();
            activity.mTitle.setText(functionInfo.getType());
            activity.mContent.setText(functionInfo.getText());
        }
    }

    @Override
    public void onFailure(Object tag, FuncInfoResponse resp) {
        // The application context keeps the toast independent of the activity's lifetime.
        ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
    }
}
