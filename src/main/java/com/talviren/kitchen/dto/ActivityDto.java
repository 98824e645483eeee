/*
 * Holds one activity record, with times as long values and text fields as strings, and converts it
 * to and from an Android Parcel. writeToParcel and the CREATOR's createFromParcel handle the same
 * eleven fields in the same order, so any field that is added or moved must change in both places
 * together. Null strings are written as empty strings, so a parcelled copy never has null text
 * fields.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivityDto implements Parcelable{

	Integer id;
	String name;
	long createTime;
	long beginTime;
	long endTime;
	String content;
	String img;
	String introduce;
	String price;
	String limits;
	String quantity;
	public long getBeginTime() {
		return beginTime;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Boxes the primitive createTime, so the result is never null; an unset value reads as 0.
	 */
	public Long getCreateTime() {
		return createTime;
	}
	public long getEndTime() {
		return endTime;
	}
	public Integer getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public String getIntroduce() {
		return introduce;
	}
	public String getLimits() {
		return limits;
	}
	public String getName() {
		return name;
	}
	public String getPrice() {
		return price;
	}
	public String getQuantity() {
		return quantity;
	}
	public void setBeginTime(long beginTime) {
		this.beginTime = beginTime;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}
	public void setLimits(String limits) {
		this.limits = limits;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
	@Override
	public String toString() {
		return "ActivityDto [id=" + id + ", name=" + name + ", createTime="
				+ createTime + ", beginTime=" + beginTime + ", endTime="
				+ endTime + ", content=" + content + ", img=" + img
				+ ", introduce=" + introduce + ", price=" + price + ", limits="
				+ limits + ", quantity=" + quantity + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeInt unboxes id, so id must be set before the object is parcelled; a null id throws
		// NullPointerException here.
		dest.writeInt(id);
		// An empty string is written in place of null so readString on the other side gets text;
		// after a round trip a null name comes back as "".
		dest.writeString(name == null ? "":name);
		dest.writeLong(createTime);
		dest.writeLong(beginTime);
		dest.writeLong(endTime);
		dest.writeString(content == null ? "":content);
		dest.writeString(img == null ? "":img);
		dest.writeString(introduce == null ? "":introduce);
		dest.writeString(price == null ? "":price);
		dest.writeString(limits == null ? "":limits);
		dest.writeString(quantity == null ? "":quantity);
	}
	/**
	 * Android looks up this static CREATOR field to rebuild ActivityDto objects and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<ActivityDto> CREATOR = new Creator<ActivityDto>() {
		
		@Override
		public ActivityDto createFromParcel(Parcel source) {
			// Fields are assigned directly, not through setters, in exactly the order
			// writeToParcel wrote them.
			ActivityDto dto = new ActivityDto();
			dto.id = source.readInt();
			dto.name = source.readString();
			dto.createTime = source.readLong();
			dto.beginTime = source.readLong();
			dto.endTime = source.readLong();
			dto.content = source.readString();
			dto.img = source.readString();
			dto.introduce = source.readString();
			dto.price = source.readString();
			dto.limits = source.readString();
			dto.quantity = source.readString();
			return dto;
		}
		
		@Override
		public ActivityDto[] newArray(int size) {
			return new ActivityDto[size];
		}
	};
}
