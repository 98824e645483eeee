/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or null if the algorithm or encoding is unavailable.
 */
package com.talviren.kitchen.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 描述： MD5加密
 */
public class Md5Util {
	/** 将传入的data用md5加密 */
	public static String md5(String str) {
		String strReturn = null;
		byte[] byteData;
		try {
			// A null str throws NullPointerException from getBytes.
			byteData = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return strReturn;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return strReturn;
		}
		StringBuilder sb = new StringBuilder(byteData.length * 2);
		for (byte b : byteData) {
			// For example, byte 0x0A gives 10, which is below 0x10, so "0" is prepended and "0a"
			// results; byte -1 masks to 255 and gives "ff".
			if ((b & 0xff) < 0x10) {//B&FF是 将字节转换为unsigned byte
				// 如果是单个数
				sb.append("0");
			}
			sb.append(Integer.toHexString(b & 0xff));
			// 以16进制表示
		}
		strReturn = sb.toString();
		return strReturn;
	}
}
