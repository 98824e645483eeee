/*
 * Response carrying one merchant's details; the merchant is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.MerchantDto;

/**
 * 商家信息
 */
public class MerchantInfoResponse extends BaseResponse {

	private MerchantDto merchantDto;

	public MerchantDto getMerchantDto() {
		return merchantDto;
	}

	public void setMerchantDto(MerchantDto merchantDto) {
		this.merchantDto = merchantDto;
	}
}
