/*
 * Handles DownloadManager broadcasts for the update download whose id is stored as "downloadId" in
 * shared preferences. If the broadcast id matches and the download succeeded, it looks up the file
 * DownloadManager reports and checks that it is a non-empty file signed like the running app. A
 * file that passes goes to the package installer by its content URI. If the ids differ, a stored
 * download that is still running is removed with a toast, and a paused one is only logged.
 */
package com.talviren.kitchen;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.talviren.kitchen.ui.DownloadStatusHelper;
import com.talviren.kitchen.util.ToastUtil;
import com.talviren.kitchen.mine.AboveKitchenActivity;

import java.io.File;
import java.util.Arrays;

/**
 * 下载完毕后的广播接收者
 * 
 */
public class UpdateBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Set again on every onReceive; installApk, getDownloadedPath and hasSameSignatures read these
	 * fields, so they work only when called from within onReceive.
	 */
	private DownloadManager downloadManager;
	private DownloadStatusHelper downloadHelper;
	private SharedPreferences prefs;

	private Context context;

	/**
	 * 安装应用
	 * 
	 * @param apkPath
	 */
	private boolean installApk(String apkPath) {

		// Returns true only after the installer activity has been started; a missing local path,
		// an empty or non-regular file, or a signature mismatch gives false.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		boolean result = false;
		String downloadedPath = getDownloadedPath(getLongPref("downloadId", 0));
		if (downloadedPath == null) {
			return false;
		}
		File apkFile = new File(downloadedPath);
		if (apkFile != null && apkFile.length() > 0 && apkFile.exists()
				&& apkFile.isFile() && hasSameSignatures(downloadedPath)) {
			// A file:// URI may not leave the app on Android 7+, so the installer gets
			// DownloadManager's content:// URI of the same download.
			intent.setDataAndType(downloadManager.getUriForDownloadedFile(getLongPref("downloadId", 0)),
					"application/vnd.android.package-archive");
			// NEW_TASK is required because a receiver's context is not an activity, and the read
			// grant lets the installer open the content URI.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			context.startActivity(intent);
			result = true;
		}
		return result;
	}

	/**
	 * Returns the local file path DownloadManager reports for the download, or null.
	 */
	private String getDownloadedPath(long id) {
		Cursor c = downloadManager.query(new DownloadManager.Query().setFilterById(id));
		if (c == null) {
			return null;
		}
		try {
			if (c.moveToFirst()) {
				String local = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
				if (local != null) {
					return Uri.parse(local).getPath();
				}
			}
			return null;
		} finally {
			c.close();
		}
	}

	/**
	 * True only if the archive parses, carries at least one signature, and its signature array
	 * equals the installed app's element by element, in the same order; an unreadable archive or a
	 * missing own package gives false.
	 */
	private boolean hasSameSignatures(String apkPath) {
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath,
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public long getLongPref(String pref, long defaultValue) {
		return prefs.getLong(pref, defaultValue);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		prefs = context.getSharedPreferences("com.talviren.kitchen.EXTRA_SHARE_PREFERENCES",
				Context.MODE_PRIVATE);

		downloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
		downloadHelper = new DownloadStatusHelper(downloadManager);
		// The extra falls back to -1 and the stored id to 0, so a broadcast without an id never
		// matches an unset preference.
		long completeDownLoadId = intent.getLongExtra(
				DownloadManager.EXTRA_DOWNLOAD_ID, -1);
		// 下载的内存
		long downloadId = getLongPref("downloadId", 0);

		Log.d(getClass().getCanonicalName(), "下载广播接收者:"
				+ "completeDownLoadId=" + completeDownLoadId + ",downloadId="
				+ downloadId);

		if (completeDownLoadId == downloadId) {// 下载完毕的id 和 下载内存中ID匹配

			// 判断下载的内存的状态
			int status = downloadHelper.getStatus(downloadId);

			// 判断下载完成状态
			if (status == DownloadManager.STATUS_SUCCESSFUL) {
				// 下载后的软件路径
				// 安装应用程序
				String apkPath = new StringBuilder(Environment
						.getExternalStorageDirectory().getAbsolutePath())
						.append(File.separator).append("Download")
						.append(File.separator)
						.append(AboveKitchenActivity.apkFileName).toString();

				Log.d(getClass().getCanonicalName(), "下载完成，准备安装!" + "文件路径为："
						+ apkPath);

				// The path below is only logged; installApk checks the file DownloadManager reports
				// for the stored download id. If the file is not there or the checks fail, nothing happens
				// and the return value is not used.
				installApk(apkPath);
			}
		} else {
			// 判断下载完成状态
			if (downloadHelper.getStatus(downloadId) == DownloadManager.STATUS_RUNNING) {
				// Any broadcast with a different id, including one that has no id, cancels the
				// stored download while it is still running.
				Log.d(getClass().getCanonicalName(), "正在下载中啦，，，，，，");

				// 取消下载
				downloadManager.remove(downloadId);
				ToastUtil.showError(context, "取消下载成功");

			} else if (downloadHelper.getStatus(downloadId) == DownloadManager.STATUS_PAUSED) {
				// 暂停下载
				Log.d(getClass().getCanonicalName(), "暂停下载");
			}
		}

	}
}
