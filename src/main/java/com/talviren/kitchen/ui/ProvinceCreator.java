/*
 * Parcelable.Creator for ProvinceModel written against the raw interface: createFromParcel and
 * newArray delegate to typed helpers that use the Parcel constructor or allocate an array of the
 * requested size.
 */
package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

class ProvinceCreator implements Parcelable.Creator {
	public ProvinceModel createProvince(Parcel source) {
		return new ProvinceModel(source);
	}

	public ProvinceModel[] newProvinceArray(int size) {
		return new ProvinceModel[size];
	}

	@Override
	public Object createFromParcel(Parcel source) {
		return createProvince(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newProvinceArray(size);
	}
}
