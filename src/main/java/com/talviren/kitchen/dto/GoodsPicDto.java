/*
 * Parcelable picture entry that pairs a server id and image URL with a caption and a local file
 * path. All four fields are written and read in one fixed order.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 食物图片; localImgUrl is client-only (a picked file not yet uploaded).
 */
public class GoodsPicDto implements Parcelable {

	/**
	 * Boxed, so an absent id stays null rather than 0.
	 */
	private Integer id;
	private String imgUrl;
	private String content;
	private String localImgUrl;

	public static final Parcelable.Creator<GoodsPicDto> CREATOR = new Parcelable.Creator<GoodsPicDto>() {

		@Override
		public GoodsPicDto createFromParcel(Parcel source) {
			return new GoodsPicDto(source);
		}

		@Override
		public GoodsPicDto[] newArray(int size) {
			return new GoodsPicDto[size];
		}
	};

	public GoodsPicDto() {
	}

	protected GoodsPicDto(Parcel in) {
		// readValue matches writeValue and keeps a null id; the three strings follow in the order
		// writeToParcel uses.
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.imgUrl = in.readString();
		this.content = in.readString();
		this.localImgUrl = in.readString();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeString(this.imgUrl);
		dest.writeString(this.content);
		// The local path is parcelled too, so it survives the hand-off between screens along with
		// the URL.
		dest.writeString(this.localImgUrl);
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLocalImgUrl() {
		return localImgUrl;
	}

	public void setLocalImgUrl(String localImgUrl) {
		this.localImgUrl = localImgUrl;
	}

}
