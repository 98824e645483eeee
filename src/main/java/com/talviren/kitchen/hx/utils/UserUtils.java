/*
 * Looks up a locally saved contact through UserDao and shows it in a TextView. The TextView gets
 * the contact's nickname when the contact exists and has one, and otherwise the username that was
 * passed in.
 */
package com.talviren.kitchen.hx.utils;

import android.content.Context;
import android.widget.TextView;

import com.talviren.kitchen.hx.user.User;
import com.talviren.kitchen.hx.user.UserDao;

public class UserUtils {

	/**
	 * 根据用户id获取本地保存的联系人，没有时为null
	 */
	public static User getUserInfo(Context context, String username) {
		return new UserDao(context).getContactUser(username);
	}

	/**
	 * 设置用户昵称：有昵称显示昵称，否则显示用户id
	 */
	public static void setUserNick(String username, TextView textView) {
		User user = getUserInfo(textView.getContext(), username);
		if (user != null && user.getNick() != null) {
			textView.setText(user.getNick());
		} else {
			textView.setText(username);
		}
	}
}
