/*
 * Reads and writes two chat toggles, message sound and speaker playback, in a private preferences
 * file. HXNotifier checks the sound flag and voice playback checks the speaker flag.
 */
package com.talviren.kitchen.hx.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天设置：新消息声音、语音用扬声器播放。保存在SharedPreferences中，默认都打开。
 */
public class HXSDKModel {
	private static final String PREFS = "com.talviren.kitchen.hx_settings";
	private static final String KEY_SOUND = "setting_msg_sound";
	private static final String KEY_SPEAKER = "setting_msg_speaker";

	private final SharedPreferences prefs;

	public HXSDKModel(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public void setSettingMsgSound(boolean enabled) {
		// commit writes synchronously, so the value is stored before the method returns.
		prefs.edit().putBoolean(KEY_SOUND, enabled).commit();
	}

	public boolean getSettingMsgSound() {
		return prefs.getBoolean(KEY_SOUND, true);
	}

	public void setSettingMsgSpeaker(boolean enabled) {
		prefs.edit().putBoolean(KEY_SPEAKER, enabled).commit();
	}

	public boolean getSettingMsgSpeaker() {
		return prefs.getBoolean(KEY_SPEAKER, true);
	}
}
