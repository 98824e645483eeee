/*
 * Response that holds a list of address DTOs; the setter stores the list as given.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.AddressDto;

import java.util.List;

public class GetReceivingAddressResponse extends BaseResponse {
	private List<AddressDto> addressList;

	public List<AddressDto> getAddressList() {
		return addressList;
	}

	public void setAddressList(List<AddressDto> addressList) {
		this.addressList = addressList;
	}

	@Override
	public String toString() {
		// The inherited message and code come through getters, because their fields are private to
		// the base.
		return "GetReceivingAddressResponse [addressList=" + addressList + ", getReMsg()=" + getReMsg()
				+ ", getReCode()=" + getReCode() + "]";
	}
	
}
