/*
 * Sends a ShareContent to Sina Weibo, QQ, QZone, WeChat friends or WeChat Moments through
 * ShareSDK. Each share method copies the content into that platform's parameter type, binds the
 * callback through a PlatformListener and then calls share. The single instance is created by the
 * first getInstance call. init passes the context to ShareSDK.initSDK and only prints the stack
 * trace if that throws.
 */
package com.talviren.share;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareManager {
	private static ShareManager instance;

	private ShareManager() {
	}

	public static ShareManager getInstance() {
		if (instance == null) {
			instance = new ShareManager();
		}
		return instance;
	}

	private void initShareSdk(Context ctx) {
		try {
			ShareSDK.initSDK(ctx);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化分享
	 * 
	 * @param ctx
	 */
	public void init(Context ctx) {
		initShareSdk(ctx);
	}

	/**
	 * 绑定回调
	 * 
	 * @param platform
	 * @param callback
	 */

	public void bindCallback(Platform platform, ShareCallback callback) {

		// onStart fires right here, before share is called, so it runs even if the share later
		// fails; a null callback still gets a listener, which then ignores every outcome.
		if (callback != null) {
			callback.onStart();
		}
		platform.setPlatformActionListener(new PlatformListener(this, callback));
	}

	/**
	 * 分享到新浪微博
	 * 
	 * @param content
	 */
	public void shareToWeibo(ShareContent content, ShareCallback callback) {

		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		sp.setText(content.getText());
		sp.setTitle(content.getTitle());
		sp.setImagePath(content.getImagePath());
		sp.setImageUrl(content.getImageUrl());

		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.SSOSetting(true);
		bindCallback(weibo, callback);

		// Any stored Weibo account is removed and the WebView cookies are cleared before sharing,
		// so an earlier Weibo login is not reused.
		if (weibo.isValid()) {
			weibo.removeAccount();
		}

		CookieSyncManager.createInstance(weibo.getContext());
		CookieManager.getInstance().removeAllCookie();
		CookieSyncManager.getInstance().sync();
		weibo.share(sp);

	}

	/**
	 * 分享到QQ好友
	 * 
	 * @param content
	 */
	public void shareToQQ(ShareContent content, ShareCallback callback) {
		// QQ uses the content title, with titleUrl as its link, and no share type is set.
		QQ.ShareParams sp = new QQ.ShareParams();
		sp.setText(content.getText());
		sp.setTitle(content.getTitle());
		sp.setImagePath(content.getImagePath());
		sp.setImageUrl(content.getImageUrl());
		sp.setTitleUrl(content.getTitleUrl());

		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		bindCallback(qq, callback);
		qq.share(sp);

	}

	/**
	 * 分享到QQ空间
	 * 
	 * @param content
	 */
	public void shareToQZone(ShareContent content, ShareCallback callback) {

		QZone.ShareParams sp = new QZone.ShareParams();
		// QZone shares as a web page, with titleUrl as the title link.
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setText(content.getText());
		sp.setTitle(content.getTitle());
		sp.setImagePath(content.getImagePath());
		sp.setImageUrl(content.getImageUrl());
		sp.setTitleUrl(content.getTitleUrl());

		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		bindCallback(qzone, callback);
		qzone.share(sp);

	}

	/**
	 * 分享到微信好友
	 * 
	 * @param content
	 */
	public void shareToWechat(ShareContent content, ShareCallback callback) {

		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);

		// Both title and text come from the content's text; the content title is not used for
		// WeChat, and titleUrl becomes the page URL.
		sp.setTitle(content.getText());
		sp.setText(content.getText());
		sp.setUrl(content.getTitleUrl());
		sp.setImageUrl(content.getImageUrl());

		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		bindCallback(wechat, callback);
		wechat.share(sp);

	}

	/**
	 * 分享到微信朋友圈
	 * 
	 * @param content
	 */
	public void shareToWechatMoments(ShareContent content, ShareCallback callback) {

		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// Same mapping as shareToWechat: the text fills both title and text, and titleUrl is the
		// page URL.
		sp.setTitle(content.getText());
		sp.setText(content.getText());
		sp.setUrl(content.getTitleUrl());
		sp.setImageUrl(content.getImageUrl());

		Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
		bindCallback(wechatMoments, callback);
		wechatMoments.share(sp);

	}

}
