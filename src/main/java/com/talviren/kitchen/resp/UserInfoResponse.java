/*
 * Response carrying one user's details; the user is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.UserDto;

/**
 * 用户信息
 */
public class UserInfoResponse extends BaseResponse {

	private UserDto userDto;

	public UserDto getUserDto() {
		return userDto;
	}

	public void setUserDto(UserDto userDto) {
		this.userDto = userDto;
	}
}
