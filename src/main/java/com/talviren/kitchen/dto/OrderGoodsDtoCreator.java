/*
 * Rebuilds OrderGoodsDto instances from a Parcel through the protected constructor, and creates
 * arrays of the requested size.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

class OrderGoodsDtoCreator implements Parcelable.Creator<OrderGoodsDto> {

	@Override
	public OrderGoodsDto createFromParcel(Parcel source) {
		return new OrderGoodsDto(source);
	}

	@Override
	public OrderGoodsDto[] newArray(int size) {
		return new OrderGoodsDto[size];
	}
}
