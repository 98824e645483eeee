/*
 * Response that holds a pay info string and a WechatPayDto. The two are set independently, and
 * either stays null until it is set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.WechatPayDto;

public class PayInfoResponse extends BaseResponse {

	private String payInfo;
	private WechatPayDto wechatPayInfo;

	public String getPayInfo() {
		return payInfo;
	}

	public WechatPayDto getWechatPayInfo() {
		return wechatPayInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public void setWechatPayInfo(WechatPayDto wechatPayInfo) {
		this.wechatPayInfo = wechatPayInfo;
	}

	@Override
	public String toString() {
		// Prints the string, then the DTO, then the inherited message and code through getters,
		// since those fields are private to the base.
		return "PayInfoResponse [payInfo=" + payInfo + ", wechatPayInfo=" + wechatPayInfo + ", getReMsg()=" + getReMsg()
				+ ", getReCode()=" + getReCode() + "]";
	}
	
}
