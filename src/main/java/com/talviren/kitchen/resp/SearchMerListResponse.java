/*
 * Response that holds the merchant search results as a list; the setter keeps the caller's list
 * reference.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.MerchantDto;

import java.util.List;

public class SearchMerListResponse extends BaseResponse {
	private List<MerchantDto> searchList;

	public List<MerchantDto> getSearchList() {
		return searchList;
	}

	public void setSearchList(List<MerchantDto> searchList) {
		this.searchList = searchList;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "SearchMerListResponse [searchList=" + searchList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
	
}
