/*
 * Handles the server reply to a password change for ModifyPsdActivity. On success it logs, shows
 * the success toast, sets RESULT_OK and closes the screen. On failure it logs and shows the
 * server's own message from getReMsg.
 */
package com.talviren.kitchen.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.BaseResponse;

class ModifyPsdResponseCallback extends BaseApiCallback<BaseResponse> {

        final ModifyPsdActivity activity;
        private final UserDto userDto;

        public ModifyPsdResponseCallback(ModifyPsdActivity modifyPsdActivity, UserDto userDto) {
            // BaseResponse.class goes to the base class along with the activity that receives the
            // outcome.
            super(modifyPsdActivity, BaseResponse.class);
            activity = modifyPsdActivity;
            this.userDto = userDto;
        }

        @SuppressLint("NewApi")
        @Override
        public void onSuccess(Object tag, BaseResponse resp) {
            Log.i("ModifyPsdActivity", "修改密码成功");
            activity.showToast(R.string.modify_success);
            // The result is set before closeActivity, so the caller that opened this screen sees
            // RESULT_OK when it returns.
            activity.setResult(Activity.RESULT_OK);
            activity.closeActivity();
        }

        @Override
        public void onFailure(Object tag, BaseResponse resp) {
            Log.e("ModifyPsdActivity", "修改密码错误：" + resp.getReMsg());
            // The screen stays open after a failure, so the user can correct the input and try
            // again.
            activity.showErrorToast(resp.getReMsg());
        }
    }
