/*
 * Persists chat contacts as Gson JSON strings in a private preferences file, one entry per
 * username key.
 */
package com.talviren.kitchen.hx.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * 本地保存的聊天联系人，按用户名（用户id）存取
 */
public class UserDao {
	private static final String PREFS = "com.talviren.kitchen.hx_contacts";

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();

	public UserDao(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 查找联系人，没有时为null
	 */
	public User getContactUser(String username) {
		if (username == null) {
			return null;
		}
		String json = prefs.getString(username, null);
		// Each call parses the stored entry back into a new User.
		return json == null ? null : gson.fromJson(json, User.class);
	}

	/**
	 * 保存联系人（没有用户名的不保存）。没有给出的昵称、头像保留原来保存的。
	 */
	public void saveContact(User user) {
		if (user == null || user.getUsername() == null) {
			return;
		}
		// Merges with the saved record and fills the passed object's missing fields in place. For
		// example, with nick A and avatar x saved, saving nick B with no avatar stores B and x.
		User old = getContactUser(user.getUsername());
		if (old != null) {
			if (user.getNick() == null) {
				user.setNick(old.getNick());
			}
			if (user.getAvatar() == null) {
				user.setAvatar(old.getAvatar());
			}
		}
		prefs.edit().putString(user.getUsername(), gson.toJson(user)).commit();
	}
}
