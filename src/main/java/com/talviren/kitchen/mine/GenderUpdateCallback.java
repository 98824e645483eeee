/*
 * Handles the reply to a gender update from MyProfileActivity: success passes the returned user
 * record to saveGender, and failure toasts the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.resp.LoginResponse;

class GenderUpdateCallback extends BaseApiCallback<LoginResponse> {
    final MyProfileActivity activity;

    public GenderUpdateCallback(MyProfileActivity activity) {
        super(activity, LoginResponse.class);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object ctxt, LoginResponse resp) {
        Log.i("MyProfileActivity", "性别修改成功:resp=" + resp);
        // A successful reply without a user record saves nothing.
        if (resp.getUserDto() != null) {
            activity.saveGender(resp.getUserDto());
        }
    }

    @Override
    public void onFailure(Object ctxt, LoginResponse resp) {
        activity.showToast(resp.getReMsg());
    }

}
