/*
 * Receives the download callbacks for ShowBigImage and posts each one with runOnUiThread before it
 * touches the dialog or the image view. On success it dismisses the dialog and shows the decoded
 * file, or the parent's imageResId when decoding returns null. On progress it posts a message
 * runnable, and on error it posts a dismiss runnable.
 */
package com.talviren.kitchen.photoview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talviren.kitchen.R;
import com.easemob.EMCallBack;

/**
 * 下载大图的回调：进度显示在加载框上，完成后显示图片，失败时显示默认图片。
 */
class ProgressHost implements EMCallBack {
	final ShowBigImage parent;
	private final String localFilePath;

	ProgressHost(ShowBigImage parent, String localFilePath) {
		this.parent = parent;
		this.localFilePath = localFilePath;
	}

	@Override
	public void onSuccess() {
		parent.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = BitmapFactory.decodeFile(localFilePath);
				parent.progressDialog.dismiss();
				if (bitmap == null) {
					parent.imageView.setImageResource(parent.imageResId);
				} else {
					parent.imageView.setImageBitmap(bitmap);
				}
			}
		});
	}

	@Override
	public void onError(int code, String message) {
		parent.runOnUiThread(new DismissRunnable(this));
	}

	@Override
	public void onProgress(int progress, String status) {
		parent.runOnUiThread(new ProgressMessageRunnable(this, parent.getString(R.string.download_the_pictures_new), progress));
	}
}
