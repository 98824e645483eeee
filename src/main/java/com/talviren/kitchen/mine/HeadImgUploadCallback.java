/*
 * Handles the reply to a head-image upload for MyProfileActivity. When the server returns a head
 * image, it updates the stored user through chatCleaner, replaces the session user, displays the
 * new image and toasts success. Failure toasts the server's message.
 */
package com.talviren.kitchen.mine;

import android.util.Log;

import com.talviren.kitchen.R;
import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.UpLoadImgResponse;
import com.talviren.kitchen.session.UserSession;

class HeadImgUploadCallback extends BaseApiCallback<UpLoadImgResponse> {

    public HeadImgUploadCallback(MyProfileActivity activity) {
        super(activity, UpLoadImgResponse.class);
        this.activity = activity;
    }

    final MyProfileActivity activity;

    @Override
    public void onSuccess(Object ctxt, UpLoadImgResponse resp) {
        Log.i("MyProfileActivity", "上传头像成功:resp=" + resp.getHeadImg());
        // A successful reply with no head image returns without any change or message.
        if (resp.getHeadImg() != null) {
            // The same user object is saved through chatCleaner and then set on the session, so
            // both hold the new head image.
            UserDto user = activity.chatCleaner.getCurrentUser();
            user.setHeadImg(resp.getHeadImg());
            activity.chatCleaner.saveUser(user);
            // 重置当前session中的用户信息
            UserSession.getInstance(activity).setUser(user);
            activity.getImageLoader().display(activity.mHeadImg, resp.getHeadImg());
            activity.showToastResource(R.string.toast_head_img_successed);
        }
    }

    @Override
    public void onFailure(Object ctxt, UpLoadImgResponse resp) {
        activity.showToast(resp.getReMsg());
    }

}
