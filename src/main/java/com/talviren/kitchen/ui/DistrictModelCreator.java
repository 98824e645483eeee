package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of DistrictModel, reading through its Parcel constructor.
 */
class DistrictModelCreator implements Parcelable.Creator<DistrictModel> {
	@Override
	public DistrictModel createFromParcel(Parcel source) {
		return new DistrictModel(source);
	}

	@Override
	public DistrictModel[] newArray(int size) {
		return new DistrictModel[size];
	}
}
