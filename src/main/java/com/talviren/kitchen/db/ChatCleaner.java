/*
 * Persists a single UserDto as one JSON string under one key in a private preferences file, so
 * each save replaces the previous user and clearing removes it. Each read parses that string back
 * with Gson.
 */
package com.talviren.kitchen.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talviren.kitchen.dto.UserDto;

/**
 * 本地用户存储：保存当前登录用户（表 t_user 只有一条记录）。
 * 登录、修改资料时写入，退出登录时清除。
 */
public class ChatCleaner {
	private static final String PREFS = "com.talviren.kitchen.t_user";
	private static final String KEY = "t_user";

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();

	public ChatCleaner(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 当前保存的用户，没有时为null
	 */
	public UserDto getCurrentUser() {
		String json = prefs.getString(KEY, null);
		if (json == null) {
			return null;
		}
		return gson.fromJson(json, UserDto.class);
	}

	/**
	 * 按用户id查找保存的用户，不是该用户时为null
	 */
	public UserDto getUserById(Integer id) {
		// Each call parses a fresh object, so edits to a returned user are not stored until
		// saveUser is called.
		UserDto user = getCurrentUser();
		if (user != null && id != null && id.equals(user.getId())) {
			return user;
		}
		return null;
	}

	/**
	 * 保存（覆盖）当前用户
	 */
	public void saveUser(UserDto user) {
		if (user == null) {
			clean();
			return;
		}
		// commit() writes synchronously before returning, so a read right after sees the new JSON.
		prefs.edit().putString(KEY, gson.toJson(user)).commit();
	}

	/**
	 * 清除保存的用户
	 */
	public void clean() {
		prefs.edit().remove(KEY).commit();
	}
}
