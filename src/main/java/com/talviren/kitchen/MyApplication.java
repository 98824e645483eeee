/*
 * Starts process-wide services at launch and keeps state shared by activities: the static instance
 * and appContext, the chat helper, and one LocationHelper that MainActivity borrows in onStart. It
 * also tracks activities by canonical class name, so exitLogin can finish every tracked activity
 * except the caller. Activities join through addActivity and leave through removeActivity.
 */
package com.talviren.kitchen;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.talviren.kitchen.hx.helper.DemoHXSDKHelper;
import com.talviren.kitchen.location.LocationHelper;
import push.PushClient;
import com.talviren.kitchen.util.AppParams;
import com.easemob.chat.EMChat;

import java.util.HashMap;
import java.util.Map;

public class MyApplication extends Application {
	public static MyApplication instance;
	public static Context appContext;

	public static DemoHXSDKHelper hxHelper = new DemoHXSDKHelper();
	public LocationHelper locationHelper;

	/**
	 * One entry per class name: registering a second instance of the same class replaces the
	 * first, and removeActivity drops the entry for that class even if it holds another instance.
	 */
	private HashMap<String, Activity> activities = new HashMap<String, Activity>();

	public void addActivity(Activity activity) {
		if (activity != null) {
			activities.put(activity.getClass().getCanonicalName(), activity);
		}

	}

	/**
	 * Finishing does not remove entries here; each stays until its activity calls removeActivity.
	 * Matching is by key, so a null exceptActivity finishes every tracked activity.
	 */
	public void finishActivitiesExcept(String exceptActivity) {
		for (Map.Entry<String, Activity> entry : activities.entrySet()) {
			if (!TextUtils.equals(entry.getKey(), exceptActivity)) {
				entry.getValue().finish();

				Log.d(getClass().getCanonicalName(),//
						"退出登录时，结束task中的任务，entry.getKey()=" + entry.getKey());
			}
		}
	}

	public Activity removeActivity(Activity activity) {
		return activities.remove(activity.getClass().getCanonicalName());
	}

	/****
	 * 退出登录
	 */
	public void exitLogin(Activity activity) {
		if (activity != null) {
			finishActivitiesExcept(activity.getClass().getCanonicalName());

			Log.d(getClass().getCanonicalName(),//
					"退出登录,不需要结束的activity名，activity.getClass().getCanonicalName()="
							+ activity.getClass().getCanonicalName());
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// appContext is set before hxHelper.onInit receives it, and auto-login is turned on in the
		// chat SDK before that init.
		appContext = this;
		instance = this;

		// 初始化系统级参数
		AppParams.setApplication(this);

		EMChat.getInstance().setAutoLogin(true);
		hxHelper.onInit(appContext);
		locationHelper = new LocationHelper(getApplicationContext());

		SDKInitializer.initialize(this);
		// 推送服务：商家通知以广播送达
		PushClient.start(this);
	}

}
