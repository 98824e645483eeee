/*
 * Handles the server reply to an advice submission. On success it shows a success toast and closes
 * MyAdviceActivity. On failure it shows the server message, and the screen stays open.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class MyAdviceResponseCallback extends BaseApiCallback<BaseResponse> {

    final MyAdviceActivity activity;

    public MyAdviceResponseCallback(MyAdviceActivity myAdviceActivity) {
        super(myAdviceActivity, BaseResponse.class);
        activity = myAdviceActivity;
    }

    @Override
    public void onSuccess(Object tag, BaseResponse resp) {
        // The log tag comes from the runtime class's canonical name.
        Log.i(getClass().getCanonicalName(), "提交建议成功");
        ToastUtil.showSuccess(activity, "提交成功");
        activity.closeActivity();
    }

    @Override
    public void onFailure(Object tag, BaseResponse resp) {
        // getReMsg is shown as-is, so the user sees the server's wording.
        ToastUtil.showError(activity, resp.getReMsg());
    }
}
