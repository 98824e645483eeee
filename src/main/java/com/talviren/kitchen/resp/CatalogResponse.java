/*
 * Response that holds the list of goods types; the setter stores the list as given, without
 * copying it.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsTypeDto;

import java.util.List;

public class CatalogResponse extends BaseResponse {
	
	private List<GoodsTypeDto> goodsTypeList;

	public List<GoodsTypeDto> getGoodsTypeList() {
		return goodsTypeList;
	}

	public void setGoodsTypeList(List<GoodsTypeDto> goodsTypeList) {
		this.goodsTypeList = goodsTypeList;
	}

	@Override
	public String toString() {
		// Own fields come first, then the inherited message and code read through getters.
		return "CatalogResponse [goodsTypeList=" + goodsTypeList + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
}
