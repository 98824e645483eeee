/*
 * Handles the reply to entering a food into an activity for ActivitsAddActivity. On success it
 * shows a success toast, returns RESULT_OK with the food's name as an extra to the caller, and
 * closes the screen through finishActivity. On failure it shows the server's reMsg as an error
 * toast and keeps the screen open.
 */
package com.talviren.kitchen.enter.activits;

import android.app.Activity;
import android.content.Intent;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.BaseResponse;
import com.talviren.kitchen.util.ToastUtil;

class ActivitsSubmitCallback extends
		BaseApiCallback<BaseResponse> {

    final ActivitsAddActivity activity;
    /**
     * Kept from submit time so the result sent back names the food that was entered.
     */
    final String foodsName;

    public ActivitsSubmitCallback(ActivitsAddActivity activity, String foodsName) {
        super(activity, BaseResponse.class);
		this.activity = activity;
        this.foodsName = foodsName;
    }

    @Override
    public void onSuccess(Object callingRef, BaseResponse response) {
        ToastUtil.showSuccess(activity.getApplicationContext(), "美食参与活动成功");
        Intent intent = new Intent();
        intent.putExtra("com.talviren.kitchen.EXTRA_FOODS_NAME", foodsName);
        // setResult has to run before the activity finishes, or the caller receives no data.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finishActivity();
    }

    @Override
    public void onFailure(Object callingRef, BaseResponse response) {
        ToastUtil.showError(activity, response.getReMsg());
    }

}
