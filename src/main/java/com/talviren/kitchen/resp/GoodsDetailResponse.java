/*
 * Response that holds one goods DTO and one merchant DTO. The two are set independently, and
 * either stays null until it is set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsDto;
import com.talviren.kitchen.dto.MerchantDto;

public class GoodsDetailResponse extends BaseResponse {
	
	private GoodsDto goodsInfo;
	private MerchantDto merchantDto;

	public GoodsDto getGoodsInfo() {
		return goodsInfo;
	}

	public MerchantDto getMerchantDto() {
		return merchantDto;
	}

	public void setGoodsInfo(GoodsDto goodsInfo) {
		this.goodsInfo = goodsInfo;
	}

	public void setMerchantDto(MerchantDto merchantDto) {
		this.merchantDto = merchantDto;
	}

	@Override
	public String toString() {
		// Prints the goods, then the merchant, then the inherited message and code through
		// getters, since those fields are private to the base.
		return "GoodsDetailResponse [goodsInfo=" + goodsInfo + ", merchantDto=" + merchantDto + ", getReMsg()="
				+ getReMsg() + ", getReCode()=" + getReCode() + "]";
	}
	
	
}
