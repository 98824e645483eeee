/*
 * Response that holds one address DTO under nearAddress, alongside the inherited message and code.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.AddressDto;

public class NearAddressResponse extends BaseResponse {

	private AddressDto nearAddress;

	public AddressDto getNearAddress() {
		return nearAddress;
	}

	public void setNearAddress(AddressDto nearAddress) {
		this.nearAddress = nearAddress;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "NearAddressResponse [nearAddress=" + nearAddress + ", getReMsg()=" + getReMsg() + ", getReCode()="
				+ getReCode() + "]";
	}

}
