/*
 * Response that holds a list of merchant DTOs in the field mechantList; the setter keeps the
 * caller's list reference.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.MerchantDto;

import java.util.List;

public class MerchantListResponse extends BaseResponse {
	
	private List<MerchantDto> mechantList;

	public List<MerchantDto> getMechantList() {
		return mechantList;
	}

	public void setMechantList(List<MerchantDto> mechantList) {
		this.mechantList = mechantList;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "MerchantListResponse [mechantList=" + mechantList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
}
