/*
 * Holds one step of a goods tutorial, with its server image link, local image path, description
 * and order, and carries it between Android components through a Parcel. The Parcel stores no
 * field names, so writeToParcel and the Parcel constructor must handle the five values in the same
 * order: id, imgUrl, content, localImgUrl, sort. CREATOR passes an incoming Parcel to that
 * constructor.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsStudyDto implements Parcelable {
	private Integer id;// 数据库中的id
	private String imgUrl;// 图片在服务器上的链接
	private String content;// 步骤描述
	private String localImgUrl;// 图片在手机本地上的路径
	private Integer sort;// 该步骤的顺序

	public static final Creator<GoodsStudyDto> CREATOR = new Creator<GoodsStudyDto>() {
		@Override
		public GoodsStudyDto createFromParcel(Parcel in) {
			return new GoodsStudyDto(in);
		}

		@Override
		public GoodsStudyDto[] newArray(int size) {
			return new GoodsStudyDto[size];
		}
	};

	public GoodsStudyDto() {
		super();
	}

	/**
	 * Reads the values back in write order. A string that was null when written comes back as an
	 * empty string, not as null.
	 */
	protected GoodsStudyDto(Parcel in) {
		id = in.readInt();
		imgUrl = in.readString();
		content = in.readString();
		localImgUrl = in.readString();
		sort = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getContent() {
		return content;
	}

	public Integer getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getLocalImgUrl() {
		return localImgUrl;
	}

	public Integer getSort() {
		return sort;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setLocalImgUrl(String localImgUrl) {
		this.localImgUrl = localImgUrl;
	}

	public void setSort(Integer sort) {
		this.sort = sort;
	}

	@Override
	public String toString() {
		return "GoodsStudyDto [id=" + id + ", imgUrl=" + imgUrl + ", content=" + content + ", localImgUrl=" + localImgUrl + ", sort=" + sort + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeInt unboxes id and sort, so both must be set before parceling. A null Integer here
		// throws NullPointerException.
		dest.writeInt(id);
		// Null strings are written as empty text. For example, a step with no local image is read
		// back with localImgUrl equal to "" instead of null.
		dest.writeString(imgUrl == null ? "" : imgUrl);
		dest.writeString(content == null ? "" : content);
		dest.writeString(localImgUrl == null ? "" : localImgUrl);
		dest.writeInt(sort);
	}

}
