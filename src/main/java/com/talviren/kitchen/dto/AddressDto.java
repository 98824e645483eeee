/*
 * Carries an address and its coordinates between screens as a Parcelable: writeToParcel flattens
 * the fields, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * order.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址 / 位置. latitude and longtitude are strings that hold numbers.
 */
public class AddressDto implements Parcelable {

	/**
	 * Boxed Integer, so an address without an id stays null instead of becoming 0.
	 */
	private Integer id;
	private String name;
	private String phone;
	private String province;
	private String city;
	private String area;
	private String address;
	private String latitude;
	private String longtitude;

	/**
	 * Android looks up this static field by name to rebuild instances from a Parcel, so it must
	 * stay public static final and be named CREATOR.
	 */
	public static final Parcelable.Creator<AddressDto> CREATOR = new Parcelable.Creator<AddressDto>() {

		@Override
		public AddressDto createFromParcel(Parcel source) {
			return new AddressDto(source);
		}

		@Override
		public AddressDto[] newArray(int size) {
			return new AddressDto[size];
		}
	};

	public AddressDto() {
	}

	protected AddressDto(Parcel in) {
		// readValue pairs with writeValue, which stores a type tag, so a null id round-trips as
		// null, which readInt could not represent.
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		// Reads must follow the exact order of writeToParcel; swapping two string lines would
		// silently put, for example, the city into area.
		this.name = in.readString();
		this.phone = in.readString();
		this.province = in.readString();
		this.city = in.readString();
		this.area = in.readString();
		this.address = in.readString();
		this.latitude = in.readString();
		this.longtitude = in.readString();
	}

	/**
	 * Zero means no file descriptors are among the contents.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Any field added here needs a matching read at the same position in the Parcel constructor.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeString(this.name);
		dest.writeString(this.phone);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.area);
		dest.writeString(this.address);
		dest.writeString(this.latitude);
		dest.writeString(this.longtitude);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongtitude() {
		return longtitude;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	@Override
	public String toString() {
		return "AddressDto [id=" + id + ", name=" + name + ", phone=" + phone + ", province=" + province + ", city=" + city
				+ ", area=" + area + ", address=" + address + ", latitude=" + latitude + ", longtitude=" + longtitude + "]";
	}
}
