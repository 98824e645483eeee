/*
 * Rebuilds OrderDto instances from a Parcel through its protected constructor and sizes OrderDto
 * arrays.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

class OrderDtoCreator implements Parcelable.Creator<OrderDto> {

	@Override
	public OrderDto createFromParcel(Parcel source) {
		return new OrderDto(source);
	}

	@Override
	public OrderDto[] newArray(int size) {
		return new OrderDto[size];
	}
}
