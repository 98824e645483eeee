/*
 * Shows one picture full screen and closes when the picture is tapped. A local uri whose file
 * exists is decoded directly. Otherwise the remote path is downloaded into the chat library's
 * image directory while progressDialog spins, and ProgressHost fills imageView when it is done.
 * With neither source, or when decoding fails, imageResId is shown. progressDialog, imageView and
 * imageResId have package access because ProgressHost reads them.
 */
package com.talviren.kitchen.photoview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talviren.kitchen.R;
import com.easemob.chat.EMChatManager;
import com.easemob.util.PathUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看大图：extra "uri"是本地图片；没有本地图片时按"remotepath"和"secret"下载后显示。
 * 点击图片关闭。
 */
public class ShowBigImage extends Activity {
	ProgressDialog progressDialog;
	ImageView imageView;
	/** 下载失败时显示的图片 */
	int imageResId = R.drawable.default_image;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		imageView = (ImageView) findViewById(R.id.image);
		progressDialog = new ProgressDialog(this);

		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getStringExtra("remotepath");
		String secret = getIntent().getStringExtra("secret");

		// The file's existence is checked first, so a uri that points at no file falls through to
		// the remote path.
		if (uri != null && new File(uri.getPath()).exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
			} else {
				imageView.setImageResource(imageResId);
			}
		} else if (remotePath != null) {
			downloadImage(remotePath, secret);
		} else {
			imageView.setImageResource(imageResId);
		}
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 下载图片到本地后显示
	 */
	private void downloadImage(String remoteFilePath, String secret) {
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// A touch outside doesn't close the dialog while the download runs.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage(getString(R.string.download_the_pictures));
		progressDialog.show();
		// The local name is the text after the last slash: ".../files/a.jpg" gives a.jpg. With no
		// slash, lastIndexOf returns -1 and the whole path is used.
		String localFilePath = new File(PathUtil.getInstance().getImagePath(),
				remoteFilePath.substring(remoteFilePath.lastIndexOf("/") + 1)).getAbsolutePath();
		Map<String, String> headers = new HashMap<String, String>();
		// The share-secret header is sent only when the secret is non-empty.
		if (!TextUtils.isEmpty(secret)) {
			headers.put("share-secret", secret);
		}
		EMChatManager.getInstance().downloadFile(remoteFilePath, localFilePath, headers,
				new ProgressHost(this, localFilePath));
	}
}
