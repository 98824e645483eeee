/*
 * Holds a city name and its district list, and writes them to a Parcel as the string and then the
 * list, which the protected Parcel constructor reads back in the same order.
 */
package com.talviren.kitchen.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * JavaBean 城市
 */
public class CityModel implements Parcelable {

	private String name;
	private List<DistrictModel> districtList;

	public CityModel() {
		super();
	}

	protected CityModel(Parcel in) {
		name = in.readString();
		// The list is created before readList because readList fills an existing list; the read
		// order must match writeToParcel, name first.
		districtList = new ArrayList<DistrictModel>();
		in.readList(districtList, DistrictModel.class.getClassLoader());
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}

	public List<DistrictModel> getDistrictList() {
		return this.districtList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		return "CityModel [name=" + name + ", districtList=" + districtList + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		// writeList writes each district through writeValue, so DistrictModel must be a type that
		// a Parcel can write.
		dest.writeList(districtList);
	}

	public static final Parcelable.Creator<CityModel> CREATOR = new CityModelCreator();

}
