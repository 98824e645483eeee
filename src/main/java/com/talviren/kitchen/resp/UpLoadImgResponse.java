/*
 * Response carrying the uploaded avatar's image address, null until set.
 */
package com.talviren.kitchen.resp;

/**
 * 上传头像后的图片地址
 */
public class UpLoadImgResponse extends BaseResponse {

	private String headImg;

	public String getHeadImg() {
		return headImg;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
}
