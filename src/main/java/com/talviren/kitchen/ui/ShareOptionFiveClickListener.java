/*
 * Handles the option that ShareDialog attaches to the qzone view: it dismisses the sheet, then
 * passes content to shareManager.shareToQZone with a new ShareCallback, which replaces the
 * dialog's progress helper and reports the result.
 */
package com.talviren.kitchen.ui;

import android.app.Dialog;
import android.view.View;

import com.talviren.kitchen.R;
import com.talviren.share.ShareContent;

class ShareOptionFiveClickListener implements View.OnClickListener {
	final ShareDialog owner;
	private final Dialog dialog;

	ShareOptionFiveClickListener(ShareDialog shareDialog, Dialog dialog) {
		owner = shareDialog;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();

		// Content is rebuilt on each click from the title and text string resources plus a fixed
		// title link and image address.
		ShareContent content = new ShareContent();
		content.setTitle(owner.getActivity().getString(R.string.share_content_title));
		content.setText(owner.getActivity().getString(R.string.share_content_content));
		content.setTitleUrl("http://www.baidu.com");// 标题的超链接
		content.setImageUrl("http://f1.sharesdk.cn/imgs/2014/02/26/owWpLZo_638x960.jpg");

		// QQ空间
		owner.shareManager.shareToQZone(content, new ShareCallback(owner));
	}
}
