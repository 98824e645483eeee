/*
 * Plays a chat voice message's local file when its bubble is tapped. The static isPlaying and
 * currentPlayListener are shared by all instances, so a tap on any bubble first stops whatever is
 * playing. The chat screen's playMsgId records which message is playing.
 */
package com.talviren.kitchen.hx.listener;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.talviren.kitchen.hx.helper.HXSDKHelper;
import com.easemob.chat.EMMessage;
import com.easemob.chat.VoiceMessageBody;

import java.io.File;

/**
 * 语音消息点击：播放，再点一次停止。同一时间只播放一条。
 * 设置里关闭扬声器时用听筒播放。
 */
public class VoicePlayClickListener implements View.OnClickListener {
	/** 是否正在播放 */
	public static boolean isPlaying = false;
	/** 正在播放的那一条 */
	public static VoicePlayClickListener currentPlayListener = null;

	private final EMMessage message;
	private final ImageView voiceIconView;
	private final BaseAdapter adapter;
	private final Activity activity;
	private MediaPlayer mediaPlayer = null;

	public VoicePlayClickListener(EMMessage message, ImageView voiceIconView, BaseAdapter adapter, Activity activity) {
		this.message = message;
		this.voiceIconView = voiceIconView;
		this.adapter = adapter;
		this.activity = activity;
	}

	/**
	 * 停止播放
	 */
	public void stopPlayVoice() {
		// Releasing and nulling the player lets this listener build a fresh one on its next play.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		isPlaying = false;
		currentPlayListener = null;
		AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		// Undoes the earpiece routing chosen in playVoice.
		audioManager.setMode(AudioManager.MODE_NORMAL);
		if (activity instanceof ChatDetailActivity) {
			((ChatDetailActivity) activity).playMsgId = null;
		}
		adapter.notifyDataSetChanged();
	}

	public void playVoice(String filePath) {
		// A missing file only shows a toast, and the playing state is left untouched.
		if (filePath == null || !(new File(filePath).exists())) {
			Toast.makeText(activity, R.string.voice_file_missing, Toast.LENGTH_SHORT).show();
			return;
		}
		AudioManager audioManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		HXSDKHelper helper = HXSDKHelper.getInstance();
		// Without a helper or model the speaker is used, which matches the setting's default of
		// on.
		if (helper == null || helper.getModel() == null || helper.getModel().getSettingMsgSpeaker()) {
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
		} else {
			audioManager.setSpeakerphoneOn(false);
			// Communication mode with the speaker off routes audio to the earpiece.
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		}
		try {
			mediaPlayer.setDataSource(filePath);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					// When playback ends on its own, the shared state is cleared just as for a
					// manual stop.
					stopPlayVoice();
				}
			});
			// Shared state is set only after prepare succeeds; any exception goes to
			// stopPlayVoice, which resets it.
			isPlaying = true;
			currentPlayListener = this;
			if (activity instanceof ChatDetailActivity) {
				((ChatDetailActivity) activity).playMsgId = message.getMsgId();
			}
			mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
			stopPlayVoice();
		}
	}

	@Override
	public void onClick(View v) {
		if (isPlaying) {
			// This must be worked out before stopping, because stopPlayVoice clears playMsgId.
			// Example: while message A plays, tapping A again gives same true, so A stops and
			// nothing plays; tapping B stops A and starts B.
			boolean same = activity instanceof ChatDetailActivity
					&& message.getMsgId() != null
					&& message.getMsgId().equals(((ChatDetailActivity) activity).playMsgId);
			currentPlayListener.stopPlayVoice();
			if (same) {
				return;
			}
		}
		playVoice(((VoiceMessageBody) message.getBody()).getLocalUrl());
	}
}
