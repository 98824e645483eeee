/*
 * Carries one home-page banner: display fields such as position, image url, theme and status, plus
 * goType, goId and content for the navigation target. The Parcel constructor and writeToParcel
 * must keep the same field order. Boxed numbers go through writeValue and readValue, which record
 * a type tag, so null ids, statuses and times come back as null after the round trip. Strings use
 * writeString and readString, which also carry null through.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 
* @ClassName: BannerDto
* @Description: 首页广告页
 */
public class BannerDto implements Parcelable{
	
	private Integer id;
	//后台属性
	private String position;//位置
	private String url;//图片地址
	private String theme;//主题
	private Integer status;//状态
	private Long createTime;//创建时间
	private Long editTime;//修改时间
	private String operator;//操作人
	
	
	//跳转属性
	private String goType;//跳转类型
	private Integer goId;//跳转地址
	private String content;//跳转参数
	/**
	 * No-arg constructor for building instances field by field through the setters.
	 */
	public BannerDto() {
		super();
	}
	/**
	 * Reads fields in the order writeToParcel wrote them; each readValue result is cast back to
	 * its boxed type, so a value written as another type would throw ClassCastException here.
	 */
	protected BannerDto(Parcel in) {
		this.id = (Integer)in.readValue(Integer.class.getClassLoader());
		this.position = in.readString();
		this.url = in.readString();
		this.theme =  in.readString();
		this.status = (Integer)in.readValue(Integer.class.getClassLoader());
		this.createTime = (Long)in.readValue(Long.class.getClassLoader());
		this.editTime = (Long)in.readValue(Long.class.getClassLoader());
		this.operator = in.readString();
		this.goType = in.readString();
		this.goId = (Integer)in.readValue(Integer.class.getClassLoader());
		this.content = in.readString();
	}
	public String getContent() {
		return content;
	}
	public Long getCreateTime() {
		return createTime;
	}
	public Long getEditTime() {
		return editTime;
	}
	public Integer getGoId() {
		return goId;
	}
	public String getGoType() {
		return goType;
	}
	public Integer getId() {
		return id;
	}
	public String getOperator() {
		return operator;
	}
	public String getPosition() {
		return position;
	}
	public Integer getStatus() {
		return status;
	}
	public String getTheme() {
		return theme;
	}
	public String getUrl() {
		return url;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}
	public void setEditTime(Long editTime) {
		this.editTime = editTime;
	}
	public void setGoId(Integer goId) {
		this.goId = goId;
	}
	public void setGoType(String goType) {
		this.goType = goType;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTheme(String theme) {
		this.theme = theme;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	@Override
	public String toString() {
		return "BannerDto [id=" + id + ", position=" + position + ", url="
				+ url + ", theme=" + theme + ", status=" + status
				+ ", createTime=" + createTime + ", editTime=" + editTime
				+ ", operator=" + operator + ", goType=" + goType + ", goId="
				+ goId + ", content=" + content + "]";
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue is used for the boxed fields instead of writeInt or writeLong, so null can be
		// written without unboxing.
		dest.writeValue(this.id);
		dest.writeString(this.position);
		dest.writeString(this.url);
		dest.writeString(this.theme);
		dest.writeValue(this.status);
		dest.writeValue(this.createTime);
		dest.writeValue(this.editTime);
		dest.writeString(this.operator);
		dest.writeString(this.goType);
		dest.writeValue(this.goId);
		dest.writeString(this.content);
	}
	/**
	 * Delegates to the Parcel constructor, so the reading logic stays in one place next to the
	 * field list.
	 */
	public static final Parcelable.Creator<BannerDto> CREATOR = new Parcelable.Creator<BannerDto>() {
		@Override
		public BannerDto createFromParcel(Parcel source) {
			return new BannerDto(source);
		}
		@Override
		public BannerDto[] newArray(int size) {
			return new BannerDto[size];
		}
	};
	
}
