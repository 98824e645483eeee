/*
 * Adapts ShareSDK's action listener to a ShareCallback. Each cancel, error or completion is passed
 * on with its platform and is then followed by onFinish, while a null callback turns every event
 * into a no-op. On completion the action code is dropped and only the result map is passed on.
 */
package com.talviren.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享回调监听
 */
class PlatformListener implements PlatformActionListener {

	private final ShareCallback callback;

	PlatformListener(final ShareManager shareManager, ShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCancel(Platform platform, int arg1) {
		if (callback != null) {
			callback.onCancel(platform, arg1);
			callback.onFinish();
		}

	}

	@Override
	public void onComplete(Platform platform, int arg1,
			HashMap<String, Object> result) {
		if (callback != null) {
			callback.onComplete(platform, result);
			callback.onFinish();
		}
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable throwable) {
		if (callback != null) {
			callback.onError(platform, arg1, throwable);
			callback.onFinish();
		}
	}

}
