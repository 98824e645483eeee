/*
 * Rebuilds UserDto instances from a Parcel through the protected constructor and sizes UserDto
 * arrays.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

class UserDtoCreator implements Parcelable.Creator<UserDto> {

	@Override
	public UserDto createFromParcel(Parcel source) {
		return new UserDto(source);
	}

	@Override
	public UserDto[] newArray(int size) {
		return new UserDto[size];
	}
}
