/*
 * Raises a system notification for an incoming chat message and plays the notification ringtone,
 * throttled and subject to the sound flag in HXSDKModel. Tapping the notification opens the chat
 * screen for the sender.
 */
package com.talviren.kitchen.hx.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.talviren.kitchen.R;
import com.talviren.kitchen.chat.ChatDetailActivity;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * 新消息提示：铃声，以及不在当前聊天页面时的通知栏消息。
 */
public class HXNotifier {
	/**
	 * Serves as both the notification id and the PendingIntent request code. Each new message
	 * therefore replaces the previous notification, and FLAG_UPDATE_CURRENT swaps in the latest
	 * sender.
	 */
	private static final int NOTIFY_ID = 341;
	private static final String CHANNEL_ID = "chat_message";
	/** 两次提示音之间的最短间隔 */
	private static final long TONE_INTERVAL = 1000;

	private final Context appContext;
	private final HXSDKModel model;
	/**
	 * Time of the last tone in milliseconds; it starts at 0, so the first tone is never throttled.
	 */
	private long lastNotifyTime;

	public HXNotifier(Context context, HXSDKModel model) {
		this.appContext = context;
		this.model = model;
	}

	/**
	 * 收到不在当前聊天页面的消息：通知栏提示并响铃
	 */
	public synchronized void onNewMsg(EMMessage message) {
		if (message == null) {
			return;
		}
		String text;
		// Only text bodies are shown as they are; other message types get the generic new-message
		// string.
		if (message.getType() == EMMessage.Type.TXT) {
			text = ((TextMessageBody) message.getBody()).getMessage();
		} else {
			text = appContext.getString(R.string.chat_new_message);
		}
		Intent intent = new Intent(appContext, ChatDetailActivity.class);
		intent.putExtra("userId", message.getFrom());
		// Needed because the activity is started from an application context rather than an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// API 26 and later require a channel. Creating one that already exists leaves it
		// unchanged, so repeating this for each message changes nothing.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					appContext.getString(R.string.chat_new_message), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(appContext, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(appContext);
		}
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(appContext.getString(R.string.chat_new_message))
				.setContentText(text)
				.setAutoCancel(true)
				.setContentIntent(pendingIntent);
		manager.notify(NOTIFY_ID, builder.build());
		viberateAndPlayTone(message);
	}

	/**
	 * 新消息提示音（设置里关闭声音时不响）
	 */
	public void viberateAndPlayTone(EMMessage message) {
		if (!model.getSettingMsgSound()) {
			return;
		}
		long now = System.currentTimeMillis();
		// Example: with the last tone at 5000, a message at 5600 gives 600 < 1000 and stays
		// silent; one at 6000 plays and becomes the new mark.
		if (now - lastNotifyTime < TONE_INTERVAL) {
			return;
		}
		lastNotifyTime = now;
		try {
			Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone ringtone = RingtoneManager.getRingtone(appContext, uri);
			if (ringtone != null) {
				ringtone.play();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
