/*
 * Completes the chat-server login after registration. onError hides the loading view and posts 1
 * to the activity's countdownHandler. onSuccess saves the user, with the password, to the database
 * and the session. It then enables the roster, loads conversations and posts 0. Unlike the login
 * path, no merchant data is saved here.
 */
package com.talviren.kitchen.login;

import android.util.Log;

import com.talviren.kitchen.dto.UserDto;
import com.talviren.kitchen.resp.LoginResponse;
import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.session.UserSession;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;

class RegesitChatCallback implements EMCallBack {
	
	final RegesitActivity activity;
	private final LoginResponse response;
	private final String password;
	
	RegesitChatCallback(RegesitActivity callback, LoginResponse response, String password) {
		this.activity = callback;
		this.response = response;
		this.password = password;
	}
	
	@Override
	public void onError(int code, String message) {
		activity.hideLoading();
        Log.d("main", "登陆聊天服务器失败！");			
        // What 1 is the failure code; success posts 0.
        activity.countdownHandler.sendEmptyMessage(1);
	}

	@Override
	public void onProgress(int progress, String status) {
		
	}

	@Override
	public void onSuccess() {
		activity.hideLoading();
        // 登陆所有用户数据成功，保存用户数据到数据库
        UserDto user = response.getUserDto();
        // A null user skips saving, yet the chat setup below still runs and 0 is still posted.
        if(null != user) {
        	user.setLoginPwd(password);
	        new ChatCleaner(activity.getApplicationContext()).saveUser(user);	        
	        // 保存会话用户数据
	        UserSession.getInstance(activity).setUser(user);
	        Log.d("RegesitActivity", "用户注册成功，用户数据保存数据库成功");
        }	     
     	// 设置是否使用Roster
		EMChatManager.getInstance().getChatOptions().setUseRoster(true);		
		// 加载所有会话到内存
		EMChatManager.getInstance().loadAllConversations();
	    Log.d("login", "登陆聊天服务器成功！");	    
	    // Posted after all saving and loading, so the handler's success branch sees a ready
	    // session.
	    activity.countdownHandler.sendEmptyMessage(0);
	}

}
