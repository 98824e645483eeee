/*
 * Parcelable wrapper for one service-way code string, so it can be passed in an Intent or Bundle,
 * singly or in lists.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One service way of a goods (ServiceMode code).
 */
public class GoodsDeliveryDto implements Parcelable {

	private String type;

	public static final Parcelable.Creator<GoodsDeliveryDto> CREATOR = new Parcelable.Creator<GoodsDeliveryDto>() {

		@Override
		public GoodsDeliveryDto createFromParcel(Parcel source) {
			return new GoodsDeliveryDto(source);
		}

		@Override
		public GoodsDeliveryDto[] newArray(int size) {
			return new GoodsDeliveryDto[size];
		}
	};

	public GoodsDeliveryDto() {
	}

	protected GoodsDeliveryDto(Parcel in) {
		// The only field. A null type survives the round trip, since readString returns what
		// writeString wrote, including null.
		this.type = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.type);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
