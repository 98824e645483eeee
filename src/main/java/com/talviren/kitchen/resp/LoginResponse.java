/*
 * Response that holds a merchant DTO and a user DTO. The two are set independently, and either
 * stays null until it is set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.MerchantDto;
import com.talviren.kitchen.dto.UserDto;

public class LoginResponse extends BaseResponse {
	
	private MerchantDto merchantDto;
	private UserDto userDto;

	public MerchantDto getMerchantDto() {
		return merchantDto;
	}

	public UserDto getUserDto() {
		return userDto;
	}

	public void setMerchantDto(MerchantDto merchantDto) {
		this.merchantDto = merchantDto;
	}

	public void setUserDto(UserDto userDto) {
		this.userDto = userDto;
	}

	@Override
	public String toString() {
		// Prints the user before the merchant, the reverse of the field order. The inherited
		// message and code follow through getters.
		return "LoginResponse [userDto=" + userDto + ", merchantDto=" + merchantDto + ", getReMsg()=" + getReMsg()
				+ ", getReCode()=" + getReCode() + "]";
	}

}
