/*
 * Response that holds the goods search results as a list; the setter stores the list as given.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsDto;

import java.util.List;

public class SearchGoodsListResponse extends BaseResponse {
	private List<GoodsDto> searchList;

	public List<GoodsDto> getSearchList() {
		return searchList;
	}

	public void setSearchList(List<GoodsDto> searchList) {
		this.searchList = searchList;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "SearchGoodsListResponse [searchList=" + searchList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
	
}
