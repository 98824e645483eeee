package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of CityModel, reading through its Parcel constructor.
 */
class CityModelCreator implements Parcelable.Creator<CityModel> {
	@Override
	public CityModel createFromParcel(Parcel source) {
		return new CityModel(source);
	}

	@Override
	public CityModel[] newArray(int size) {
		return new CityModel[size];
	}
}
