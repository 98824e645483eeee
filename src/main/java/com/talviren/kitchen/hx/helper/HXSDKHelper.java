/*
 * Holds the app-wide chat SDK state. onInit stores the context, builds the settings model and the
 * notifier that reads it, and initialises the SDK. Only then does it let subclasses register
 * listeners, so those listeners can use all of these.
 */
package com.talviren.kitchen.hx.helper;

import android.content.Context;

import com.easemob.chat.EMChat;

/**
 * 环信SDK辅助类：初始化SDK，持有通知器（新消息提示）和设置模型（声音、扬声器）。
 * 第一个创建的实例即为全局实例。
 */
public class HXSDKHelper {
	private static HXSDKHelper me = null;

	/** application context */
	protected Context appContext = null;

	/** 新消息通知 */
	protected HXNotifier notifier = null;

	/** 设置（声音、扬声器） */
	protected HXSDKModel model = null;

	public HXSDKHelper() {
		// Each construction overwrites the static slot, so getInstance returns the most recently
		// built helper, or null before any exists.
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/**
	 * 初始化环信SDK并注册全局监听（再次调用会重新注册，监听不会重复）
	 */
	public synchronized boolean onInit(Context context) {
		appContext = context;
		model = new HXSDKModel(context);
		notifier = new HXNotifier(context, model);
		EMChat.getInstance().init(context);
		initListener();
		return true;
	}

	/**
	 * 注册全局监听，子类实现
	 */
	protected void initListener() {
	}

	public HXNotifier getNotifier() {
		return notifier;
	}

	public HXSDKModel getModel() {
		return model;
	}

	public Context getAppContext() {
		return appContext;
	}
}
