/*
 * Describes a user account with an optional merchant profile and address. It works as a mutable
 * bean, as a Parcelable, and as a row in the t_user table of the afinal SQLite mapping, keyed by
 * gid. writeToParcel emits gid, then id, the text fields, the two nested Parcelable objects, and
 * rice and grain. The protected constructor, reached through CREATOR and UserDtoCreator, reads the
 * same order back. Nested objects use writeParcelable and readParcelable, which store the class so
 * each is rebuilt with its own CREATOR.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "t_user")
public class UserDto implements Parcelable {

	/**
	 * Table key column, separate from id; as a primitive int it defaults to 0 and is parceled with
	 * writeInt, so it is never null.
	 */
	@Id(column = "gid")
	private int gid;

	private Integer id;

	private String phone;

	private String loginPwd;

	private String userName;

	private String headImg;

	private String gender;

	private String birthday;

	private String status;

	private MerchantDto merchantInfo;

	private AddressDto address;

	private Integer rice;

	private Integer grain;

	/**
	 * Looked up by name whenever a UserDto is read from a Parcel.
	 */
	public static final Parcelable.Creator<UserDto> CREATOR = new UserDtoCreator();

	public UserDto() {

	}

	/**
	 * Reads must mirror writeToParcel exactly. The two nested objects are read with their own
	 * class loaders so their CREATOR fields can be found, and each comes back null if null was
	 * written.
	 */
	protected UserDto(Parcel in) {
		this.gid = in.readInt();
		this.id = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.phone = in.readString();
		this.loginPwd = in.readString();
		this.userName = in.readString();
		this.headImg = in.readString();
		this.gender = in.readString();
		this.birthday = in.readString();
		this.status = in.readString();
		this.merchantInfo = ((MerchantDto) in.readParcelable(MerchantDto.class
				.getClassLoader()));
		this.address = ((AddressDto) in.readParcelable(AddressDto.class
				.getClassLoader()));

		// rice and grain are nullable values on the wire, matching the writeValue calls in writeToParcel.
		this.rice = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.grain = ((Integer) in.readValue(Integer.class.getClassLoader()));
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * merchantInfo is written with flags 0 while address gets the caller's flags, so only address
	 * sees a flag such as PARCELABLE_WRITE_RETURN_VALUE.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.gid);
		dest.writeValue(this.id);
		dest.writeString(this.phone);
		dest.writeString(this.loginPwd);
		dest.writeString(this.userName);
		dest.writeString(this.headImg);
		dest.writeString(this.gender);
		dest.writeString(this.birthday);
		dest.writeString(this.status);
		dest.writeParcelable(this.merchantInfo, 0);
		dest.writeParcelable(this.address, flags);
		dest.writeValue(this.rice);
		dest.writeValue(this.grain);
	}

	public AddressDto getAddress() {
		return this.address;
	}

	public String getBirthday() {
		return this.birthday;
	}

	public String getGender() {
		return this.gender;
	}

	public int getGid() {
		return this.gid;
	}

	public Integer getGrain() {
		return this.grain;
	}

	public String getHeadImg() {
		return this.headImg;
	}

	public Integer getId() {
		return this.id;
	}

	public String getLoginPwd() {
		return this.loginPwd;
	}

	public MerchantDto getMerchantInfo() {
		return this.merchantInfo;
	}

	public String getPhone() {
		return this.phone;
	}

	public Integer getRice() {
		return this.rice;
	}

	public String getStatus() {
		return this.status;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setAddress(AddressDto address) {
		this.address = address;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public void setGrain(Integer grain) {
		this.grain = grain;
	}

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public void setMerchantInfo(MerchantDto merchantInfo) {
		this.merchantInfo = merchantInfo;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRice(Integer rice) {
		this.rice = rice;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		return "UserDto [gid=" + gid + ", id=" + id + ", phone=" + phone
				+ ", loginPwd=" + loginPwd + ", userName=" + userName
				+ ", headImg=" + headImg + ", gender=" + gender + ", birthday="
				+ birthday + ", status=" + status + ", merchantInfo="
				+ merchantInfo + ", address=" + address + ", rice=" + rice
				+ ", grain=" + grain + "]";
	}

}
