/*
 * Response that holds one goods DTO alongside the inherited message and code.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsDto;

public class GoodsInfoResponse extends BaseResponse {

	private GoodsDto goodsDto;

	public GoodsDto getGoodsDto() {
		return goodsDto;
	}

	public void setGoodsDto(GoodsDto goodsDto) {
		this.goodsDto = goodsDto;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "GoodsInfoResponse [goodsDto=" + goodsDto + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}
	
}
