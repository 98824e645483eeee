/*
 * Extends the chat SDK helper with one SDK event listener and a list of chat screens on display.
 * New messages raise a notification only while that list is empty, and every received event sends
 * an in-app refresh broadcast.
 */
package com.talviren.kitchen.hx.helper;

import android.app.Activity;
import android.content.Intent;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 本应用的环信辅助类：记录前台的聊天页面，收到新消息时提示并发送"refresh_ui"广播
 * （消息中心和首页的未读数靠它刷新）。
 */
public class DemoHXSDKHelper extends HXSDKHelper {
	/** 前台的聊天页面 */
	private final List<Activity> activityList = new ArrayList<Activity>();

	/** 全局消息监听（只创建一次，重复注册不会重复收到） */
	private final EMEventListener eventListener = new EMEventListener() {
		@Override
		public void onEvent(EMNotifierEvent event) {
			switch (event.getEvent()) {
			case EventNewMessage:
				// 没有聊天页面在前台时才由这里提示，否则由聊天页面自己处理
				if (activityList.size() <= 0) {
					// onInit builds the notifier before initListener registers this listener, so
					// the notifier is in place when events arrive.
					getNotifier().onNewMsg((EMMessage) event.getData());
				}
				break;
			default:
				break;
			}
			// 通知消息中心、首页刷新会话和未读数
			appContext.sendBroadcast(new Intent("refresh_ui").setPackage(appContext.getPackageName()));
		}
	};

	@Override
	protected void initListener() {
		// Offline messages are registered too but fall into default, so they only trigger the
		// refresh broadcast.
		EMChatManager.getInstance().registerEventListener(eventListener, new EMNotifierEvent.Event[] {
				EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventOfflineMessage });
	}

	public void pushActivity(Activity activity) {
		if (!activityList.contains(activity)) {
			// New screens go to the front, and a screen already listed is not added again, so one
			// popActivity call removes it.
			activityList.add(0, activity);
		}
	}

	public void popActivity(Activity activity) {
		activityList.remove(activity);
	}
}
