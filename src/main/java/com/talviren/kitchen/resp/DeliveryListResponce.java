/*
 * Response that holds a single merchant send DTO, despite its list name; the field is
 * package-visible.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.MerchantSendDto;

public class DeliveryListResponce extends BaseResponse {
	
	MerchantSendDto merchantSendDto;

	public MerchantSendDto getMerchantSendDto() {
		return merchantSendDto;
	}

	public void setMerchantSendDto(MerchantSendDto merchantSendDto) {
		this.merchantSendDto = merchantSendDto;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are printed through getters.
		return "DeliveryListResponce [merchantSendDto=" + merchantSendDto + ", getReMsg()=" + getReMsg()
				+ ", getReCode()=" + getReCode() + "]";
	}
	
}
