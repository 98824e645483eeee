/*
 * Lets the user pick a photo from a bottom popup: showPopup builds the window and bindPopupViews
 * routes its three buttons to onClick, which launches the camera or gallery and then dismisses the
 * popup. The host activity must pass its activity result to handleActivityResult, which turns the
 * reply into a file path using the photoUri and cameraDir stored by openCamera. compressToCache
 * then downsamples that file and re-encodes it as JPEG until it fits a KB limit, writing it to the
 * external cache directory.
 */
package com.talviren.kitchen.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.talviren.kitchen.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选择照片或图片框
 */
public class PhotoPicker implements View.OnClickListener {

	private Activity activity;

	private ContentResolver resolver;
	private File cameraDir;
	private Uri photoUri;
	/**
	 * Request codes that tie startActivityForResult to handleActivityResult; the host must pass
	 * its onActivityResult arguments through unchanged for them to match.
	 */
	private static final int cimera_code = 1111;
	private static final int gallery_code = 1112;

	private View popupView;

	final boolean verbose = false;

	/**
	 * Package-visible so DismissPopupClickListener can close it; null until showPopup runs, so
	 * cancel and onClick need showPopup first.
	 */
	PopupWindow popupWindow;

	private final int popupLayoutId = R.layout.photo_picker;
	private final int takePhotoId = R.id.btn_take_photo;
	private final int pickPhotoId = R.id.btn_pick_photo;
	private final int cancelId = R.id.btn_cancel;
	private final int popupStyleId = R.style.PopupAnimation;
	private final String photoFileName = System.currentTimeMillis() + ".jpg";

	public PhotoPicker(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 将图片压缩至指定大小,并保存到指定file
	 * 
	 * @param sizeLimit 单位:KB
	 * @throws IOException
	 */
	private void compressBitmap(Bitmap sourceBitmap, File targetFile, int sizeLimit) throws IOException {

		// Starts at JPEG quality 100 and lowers it by 5 until the size fits or quality reaches 0. The check uses
		// integer KB, so a 200 KB limit accepts up to 205,823 bytes (below 201 * 1024).
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;
		sourceBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

		while (baos.toByteArray().length / 1024 > sizeLimit && options > 0) {

			Log.i(getClass().getCanonicalName(), "压缩图片");

			baos.reset();
			options -= 5;
			sourceBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		}
		// Only the last compression is written. Because the loop also stops at quality 0, a
		// picture still over the limit at that quality is saved over the limit.
		FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
		try {
			fileOutputStream.write(baos.toByteArray());
			fileOutputStream.flush();
		} finally {
			// Closed in finally so a failed write does not leave the stream open; the IOException
			// still reaches the caller.
			fileOutputStream.close();
		}
	}

	/**
	 * 将sourcePath指定的文件压缩至sizeLimit(KB)大小,并保存到targetFile
	 * 
	 * @param sizeLimit 以KB为单位
	 */
	private void compressImageFile(String sourcePath, File targetFile, final int sizeLimit) {

		BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight without allocating pixels; the flag
		// is cleared before the real decode.
		factoryOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(sourcePath, factoryOptions);

		factoryOptions.inJustDecodeBounds = false;

		int width = factoryOptions.outWidth;
		int height = factoryOptions.outHeight;

		// 指定采用宽高中的最大值进行压缩,如果最大值超过 480(宽图) 或 800(长图 )则缩小至 以最大值除以480 或 800
		// 得到系数 (宽图) 或 (长图)
		int sampleFactor = 1;
		// For example, 1200x900 is wide and gives 1200/480 = 2.5, cast to 2; 600x1700 is tall and
		// gives 1700/800 = 2.125, cast to 2; a square 1000x1000 takes neither branch and keeps 1.
		if (width > height && width > 480)
			sampleFactor = (int) ((factoryOptions.outWidth / 480f));
		else if (width < height && height > 800)
			sampleFactor = (int) ((factoryOptions.outHeight / 800f));

		factoryOptions.inSampleSize = sampleFactor > 0 ? sampleFactor : 1;

		Bitmap pictureBitmap = BitmapFactory.decodeFile(sourcePath, factoryOptions);
		// Returns without creating targetFile when the image cannot be decoded, and a failed write
		// is only printed, so compressToCache can return a file that does not exist.
		if (pictureBitmap == null)
			return;

		try {
			compressBitmap(pictureBitmap, targetFile, sizeLimit);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	private void bindPopupViews() {
		popupView.findViewById(takePhotoId).setOnClickListener(this);
		popupView.findViewById(pickPhotoId).setOnClickListener(this);
		popupView.findViewById(cancelId).setOnClickListener(this);

		// =======以下实现添加dismiss动画(page in out)=======
		final View overlay = popupView.findViewById(R.id.overlay);

		// The overlay animation starts as soon as the views are bound; the dismiss listener clears
		// it when the popup is closed.
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.page_dismiss_animation);
		overlay.startAnimation(animation);
		popupView.findViewById(R.id.rl_popup_photo).setOnClickListener(new DismissPopupClickListener(this, overlay));

	}

	private void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		File baseDir;
		if (isSdCardMounted()) {
			baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		} else {
			baseDir = activity.getCacheDir(); // 内存存储图片
		}

		cameraDir = new File(baseDir, "kitchen");
		if (!cameraDir.exists()) {
			cameraDir.mkdirs();
		}
		// photoUri and cameraDir are kept in fields because handleActivityResult reads them back,
		// so the camera must be opened and its result handled on the same instance.
		photoUri = Uri.fromFile(new File(cameraDir, System.currentTimeMillis() + ".jpg"));

		Log.d(getClass().getCanonicalName(), "拍照保存文件路径:edFile=" + baseDir + ",bitmapFile=" + cameraDir);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);// 指定文件地址
		activity.startActivityForResult(intent, cimera_code);
	}

	private void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, gallery_code);
	}

	public PopupWindow showPopup() {

		popupView = activity.getLayoutInflater().inflate(this.popupLayoutId, null);

		popupWindow = new PopupWindow();
		popupWindow.setContentView(popupView);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that touches outside the popup dismiss it together with
		// setOutsideTouchable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);

		popupWindow.setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		bindPopupViews();
		// The window is returned unshown; the caller places and shows it.
		return popupWindow;
	}

	/**
	 * 将path指定的图片压缩至k(KB)大小,保存到外部缓存目录并返回该文件
	 */
	public File compressToCache(final String path, final int k) {

		File bitmapFilep = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");// 文件本身

		Log.d(getClass().getCanonicalName(), "压缩文件路径bitmapFilep=" + bitmapFilep);

		compressImageFile(path, bitmapFilep, k);

		return bitmapFilep;
	}

	public String handleActivityResult(int requestCode, int resultCode, Intent pictureIntent) {

		String picturePath = null;

		resolver = activity.getContentResolver();

		// Any non-OK result, such as a cancelled camera or gallery, returns null.
		if (resultCode != Activity.RESULT_OK)
			return picturePath;

		if (requestCode == cimera_code) { // 拍照返回

			Log.d(getClass().getCanonicalName(), "拍照后得到文件路径:bitmapFile=" + cameraDir);

			// Returns the path chosen in openCamera only when storage is mounted and the folder
			// still exists; otherwise null, with a toast when storage is missing.
			if (isSdCardMounted()) {

				if (!cameraDir.exists())
					return picturePath;

				try {
					picturePath = photoUri.getPath();

					cameraDir.delete();

					Log.d(getClass().getCanonicalName(), "path=" + picturePath);

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(activity, "SD卡不存在，操作失败", Toast.LENGTH_SHORT).show();
			}

		} else if (requestCode == gallery_code && pictureIntent != null) { // 选择相册返回

			Uri pictureUri = pictureIntent.getData();
			if (pictureUri != null) {

				// A URI with an authority is resolved through the DATA column of the media store;
				// one without an authority, such as a file URI, is used directly as a path.
				if (!TextUtils.isEmpty(pictureUri.getAuthority())) {

					Cursor cursor = resolver.query(pictureUri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);

					if (null == cursor) {
						Toast.makeText(activity, "图片没找到", Toast.LENGTH_SHORT).show();
						return picturePath;
					}

					try {
						int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						// Stays null if the cursor is empty or lacks the DATA column.
						if (cursor.moveToFirst() && columnIndex >= 0)
							picturePath = cursor.getString(columnIndex);
					} finally {
						cursor.close();
					}
				} else {
					picturePath = pictureUri.getPath();
				}

			}
		}
		return picturePath;
	}

	public boolean isSdCardMounted() {
		String sExternalStorageState = Environment.getExternalStorageState();
		// Only MEDIA_MOUNTED counts; read-only or removed storage returns false.
		return sExternalStorageState.equals(Environment.MEDIA_MOUNTED);
	}

	public void cancel() {
		popupWindow.dismiss();
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.btn_take_photo:
			openCamera();
			break;
		case R.id.btn_pick_photo:
			openGallery();
			break;
		case R.id.btn_cancel:
			// fall through
		default:
			break;
		}
		// Runs for every click, so the popup closes after launching the camera or gallery as well
		// as on cancel.
		cancel();
	}

}
