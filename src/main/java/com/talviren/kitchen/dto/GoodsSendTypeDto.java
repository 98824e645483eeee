/*
 * Parcelable wrapper around a single send-type code string, so the value can cross Activity
 * boundaries through an Intent or Bundle.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One send type of a goods ("1" = express / self-delivery offered).
 */
public class GoodsSendTypeDto implements Parcelable {

	private String type;

	/**
	 * Must stay public static final and be named CREATOR for Android to rebuild instances from a
	 * Parcel. newArray only allocates an empty array of the given size.
	 */
	public static final Parcelable.Creator<GoodsSendTypeDto> CREATOR = new Parcelable.Creator<GoodsSendTypeDto>() {

		@Override
		public GoodsSendTypeDto createFromParcel(Parcel source) {
			return new GoodsSendTypeDto(source);
		}

		@Override
		public GoodsSendTypeDto[] newArray(int size) {
			return new GoodsSendTypeDto[size];
		}
	};

	public GoodsSendTypeDto() {
	}

	protected GoodsSendTypeDto(Parcel in) {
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
