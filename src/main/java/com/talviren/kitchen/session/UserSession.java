/*
 * Holds the logged-in user for the whole process, created lazily with double-checked locking on a
 * volatile instance and seeded with the user that ChatCleaner.getCurrentUser returns.
 */
package com.talviren.kitchen.session;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.talviren.kitchen.db.ChatCleaner;
import com.talviren.kitchen.dto.UserDto;

public class UserSession {
	private static volatile UserSession instance = null;

	private UserDto user = null;


	private UserSession(Context context) {
		Log.i(getClass().getCanonicalName(), "初始化查找数据");
		ChatCleaner cc = new ChatCleaner(context);
		setUser(cc.getCurrentUser());
	}

	/**
	 * The context is used only on the first call; later calls return the existing session and
	 * ignore it.
	 */
	public static UserSession getInstance(Context context) {
		if (instance == null) {
			synchronized (UserSession.class) {
				if (instance == null) {
					instance = new UserSession(context);
				}
			}
		}
		return instance;
	}

	public void clearUser() {
		this.user = null;
	}

	public void setUser(UserDto user) {
		this.user = user;
	}

	public UserDto getUser() {
		return user;
	}

	/**
	 * 判断用户是否已经登录
	 */
	public boolean isLoggedIn() {
		// Logged in means a user with a positive id and a non-empty password; for example, id 0
		// gives false.
		boolean b = user != null && user.getId() > 0 && !TextUtils.isEmpty(user.getLoginPwd());
		if(b){
			Log.i("user", "已登录！");
		}
		return b;//	true已登录	false未登录

	}
}
