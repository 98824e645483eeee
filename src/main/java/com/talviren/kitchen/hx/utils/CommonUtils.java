/*
 * Reports whether external storage is mounted, by comparing the current storage state string.
 */
package com.talviren.kitchen.hx.utils;

import android.os.Environment;

public class CommonUtils {

	/**
	 * 检测Sdcard是否存在
	 */
	public static boolean isExitsSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
