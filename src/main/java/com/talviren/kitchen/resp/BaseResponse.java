/*
 * Message and code strings shared by the response classes that extend this one, with plain
 * accessors and a debug string.
 */
package com.talviren.kitchen.resp;

public class BaseResponse {
	private String reMsg;
	private String reCode;
	public String getReCode() {
		return reCode;
	}
	public String getReMsg() {
		return reMsg;
	}
	public void setReCode(String reCode) {
		this.reCode = reCode;
	}
	public void setReMsg(String reMsg) {
		this.reMsg = reMsg;
	}
	@Override
	public String toString() {
		return "BaseResponse [reMsg=" + reMsg + ", reCode=" + reCode + "]";
	}
	
	
}
