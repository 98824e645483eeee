/*
 * The stages of one share: onStart when the callback is bound, then cancel, error or completion,
 * each followed by onFinish.
 */
package com.talviren.share;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

/**
 * 
 * 分享各阶段的回调
 */
public interface ShareCallback {
	public void onStart();

	public void onCancel(Platform platform, int arg1);

	public void onError(Platform platform, int arg1, Throwable throwable);

	public void onComplete(Platform platform,
			HashMap<String, Object> result);

	public void onFinish();
}
