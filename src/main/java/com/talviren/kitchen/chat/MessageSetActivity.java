/*
 * Shows two switches, one for the new-message sound and one for speaker playback. Both are read
 * from a private preferences file, with true as the default. Each switch gets its own change
 * listener that holds this activity, and an editor for the same file is kept in a field.
 */
package com.talviren.kitchen.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talviren.kitchen.R;
import com.talviren.kitchen.base.BaseActivity;
import com.talviren.kitchen.view.IosSwitchView;

/**
 * 消息设置：新消息提示音、扬声器播放语音
 */
public class MessageSetActivity extends BaseActivity {
	@Bind(R.id.switch_new_remind)
	IosSwitchView newRemindSwitch;
	@Bind(R.id.switch_audio_voice)
	IosSwitchView audioVoiceSwitch;
	SharedPreferences.Editor editor;

	@OnClick(R.id.back)
	void back() {
		goBack();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_set);
		ButterKnife.bind(this);
		SharedPreferences preferences = getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
		// 开关显示上次保存的设置，默认打开
		newRemindSwitch.setOn(preferences.getBoolean("com.talviren.kitchen.EXTRA_NEW_REMIND", true));
		audioVoiceSwitch.setOn(preferences.getBoolean("com.talviren.kitchen.EXTRA_AUDIO_VOICE", true));
		// The listeners are attached only after both switches show their saved state, so the
		// initial setOn calls run before any listener exists.
		newRemindSwitch.setOnCheckedChangeListener(new SoundSettingListener(this));
		audioVoiceSwitch.setOnCheckedChangeListener(new SpeakerSettingListener(this));
	}
}
