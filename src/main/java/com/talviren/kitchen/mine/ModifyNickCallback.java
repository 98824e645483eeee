/*
 * Completes a nickname change once the server accepts it. The locally stored user with the
 * returned id is loaded, given the new user name, saved, and set as the session user. The activity
 * then returns result code 8 with the typed nickname as an extra, shows a toast, hides the
 * keyboard and closes. A reply without a user does nothing.
 */
package com.talviren.kitchen.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.talviren.kitchen.api.BaseApiCallback;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.session.UserSession;
import com.talviren.kitchen.util.ToastUtil;

class ModifyNickCallback extends BaseApiCallback<LoginResponse> {
  final ModifyNickActivity activity;

  public ModifyNickCallback(ModifyNickActivity activity) {
    super(activity, LoginResponse.class);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object content, LoginResponse resp) {
  	 Log.i("ModifyNickActivity", "昵称修改成功:resp=" + resp);
       if (resp.getUserDto() != null) {
           ChatCleaner cc = new ChatCleaner(activity.getApplicationContext());
           UserDto user = resp.getUserDto();
    	   // The local record is reloaded by id instead of using the server's user object, and
    	   // only the user name is copied over from the reply.
    	   user = cc.getUserById(user.getId());
    	   user.setUserName(resp.getUserDto().getUserName());
    	   cc.saveUser(user);
    	   UserSession.getInstance(activity.getApplicationContext()).setUser(user);
    	   Intent data = new Intent();
    	   Bundle bundle = new Bundle();
    	   bundle.putString("com.talviren.kitchen.EXTRA_USER_NICK_NAME", activity.inputNick.getText().toString());
    	   data.putExtras(bundle);
           activity.setResult(8, data);
    	   ToastUtil.showSuccess(activity.getApplicationContext(), "修改成功");
    	   activity.hideSoftKeyboard(activity);
    	   activity.finishActivity();
           }
  }

  @Override
  public void onFailure(Object content, LoginResponse resp) {
	  ToastUtil.showError(activity.getApplicationContext(), resp.getReMsg());
  }
}
