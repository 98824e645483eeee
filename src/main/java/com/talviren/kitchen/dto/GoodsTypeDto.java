/*
 * Represents a goods category node with an optional parent id and a nested list of child
 * categories, and moves whole category trees through Android Parcels. writeToParcel and the Parcel
 * constructor handle six values in one fixed order (id, name, imgUrl, parentId, childList,
 * typeName) and must stay in step. Children are written with writeList, which parcels each element
 * through its own writeToParcel and rebuilds it via CREATOR, so a subtree is serialised
 * recursively.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GoodsTypeDto implements Parcelable {
	private Integer id;
	private String name;
	private String imgUrl;
	private Integer parentId;
	private List<GoodsTypeDto> childList;
	private String typeName;

	public static final Creator<GoodsTypeDto> CREATOR = new Creator<GoodsTypeDto>() {
		@Override
		public GoodsTypeDto createFromParcel(Parcel in) {
			return new GoodsTypeDto(in);
		}

		@Override
		public GoodsTypeDto[] newArray(int size) {
			return new GoodsTypeDto[size];
		}
	};

	public GoodsTypeDto() {
		super();
	}

	protected GoodsTypeDto(Parcel in) {
		// readValue restores the type tag that writeValue wrote, so a null id or parentId comes
		// back as null.
		id = (Integer) in.readValue(Integer.class.getClassLoader());
		name = in.readString();
		imgUrl = in.readString();
		parentId = (Integer) in.readValue(Integer.class.getClassLoader());
		// A fresh list is created before readList fills it. A node parceled with a null childList
		// therefore comes back with an empty list, never null.
		childList = new ArrayList<GoodsTypeDto>();
		// GoodsTypeDto's class loader lets the Parcel find the CREATOR of each child element.
		in.readList(childList, GoodsTypeDto.class.getClassLoader());
		typeName = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<GoodsTypeDto> getChildList() {
		return childList;
	}

	public Integer getId() {
		return id;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getName() {
		return name;
	}

	public Integer getParentId() {
		return parentId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setChildList(List<GoodsTypeDto> childList) {
		this.childList = childList;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	@Override
	public String toString() {
		return "GoodsTypeDto [id=" + id + ", name=" + name + ", imgUrl=" + imgUrl + ", parentId=" + parentId + ", childList=" + childList + ", typeName=" + typeName + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(id);
		dest.writeString(name);
		dest.writeString(imgUrl);
		dest.writeValue(parentId);
		dest.writeList(childList);
		dest.writeString(typeName);
	}
}
