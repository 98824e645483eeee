/*
 * Response that holds one function DTO under the field name nearAddress.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.FunctionDto;

public class FunctionInfoResponse extends BaseResponse {
	private FunctionDto nearAddress;

	public FunctionDto getNearAddress() {
		return nearAddress;
	}

	public void setNearAddress(FunctionDto nearAddress) {
		this.nearAddress = nearAddress;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "FunctionInfoResponse [nearAddress=" + nearAddress + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
}
