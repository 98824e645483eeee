/*
 * Keeps one MerchantDto as a JSON string under a single key in its own private preferences file,
 * apart from the user store. Saving overwrites it, while a null save or clear() deletes the key,
 * and reads return null when nothing is stored.
 */
package com.talviren.kitchen.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talviren.kitchen.dto.MerchantDto;

/**
 * 本地商家存储：保存当前用户的店铺信息（表 t_merchant 只有一条记录）。
 * 开店、登录、修改店铺信息时写入，退出登录时清除。
 */
public class MerchantManager {
	private static final String PREFS = "com.talviren.kitchen.t_merchant";
	private static final String KEY = "t_merchant";

	private final SharedPreferences prefs;
	private final Gson gson = new Gson();

	public MerchantManager(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * 当前保存的商家，没有时为null
	 */
	public MerchantDto getMerchant() {
		String json = prefs.getString(KEY, null);
		if (json == null) {
			return null;
		}
		// Returns a new object per call, so edits need saveMerchant to persist.
		return gson.fromJson(json, MerchantDto.class);
	}

	/**
	 * 保存（覆盖）商家信息
	 */
	public void saveMerchant(MerchantDto merchant) {
		if (merchant == null) {
			clear();
			return;
		}
		prefs.edit().putString(KEY, gson.toJson(merchant)).commit();
	}

	/**
	 * 清除保存的商家
	 */
	public void clear() {
		prefs.edit().remove(KEY).commit();
	}
}
