/*
 * Uses each message's what value as an index into the chat activity's mic images and shows that
 * image.
 */
package com.talviren.kitchen.chat;

import android.os.Handler;
import android.os.Message;

/**
 * 录音音量：录音机按音量发来0…13，换成对应的话筒图片
 */
class IncomingHandler extends Handler {
	final ChatDetailActivity activity;

	IncomingHandler(ChatDetailActivity chatDetailActivity) {
		activity = chatDetailActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		// A what outside 0 to length-1, or views not yet set, leave the image unchanged.
		if (activity.micImage != null && activity.expressionDrawables != null && msg.what >= 0
				&& msg.what < activity.expressionDrawables.length) {
			activity.micImage.setImageDrawable(activity.expressionDrawables[msg.what]);
		}
	}
}
