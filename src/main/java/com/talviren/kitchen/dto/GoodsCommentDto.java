/*
 * Holds one comment on a goods item: who wrote it, which goods it targets, a score, text, time,
 * username and image. writeToParcel writes all eight fields, and the protected Parcel constructor,
 * called by the CREATOR, reads them back in the same order. GoodsDto parcels lists of these inside
 * itself.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评价
 */

public class GoodsCommentDto implements Parcelable {


	private Integer id;
	private Integer userId;
	private Integer goodsId;
	/**
	 * Boxed, so an absent score stays null rather than reading as 0.
	 */
	private Integer score;
	private String content;
	private Long createTime;
	private String username;
	private String img;

	public String getContent() {
		return content;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public Integer getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public Integer getScore() {
		return score;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUsername() {
		return username;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String toString() {
		return "GoodsCommentDto [id=" + id + ", userId=" + userId + ", goodsId=" + goodsId + ", score=" + score
				+ ", content=" + content + ", createTime=" + createTime + ", username=" + username + ", img=" + img
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * No-arg constructor used when building a comment through setters.
	 */
	public GoodsCommentDto() {
		super();
	}

	/**
	 * Every numeric field uses readValue with a cast, matching writeValue on the write side, so a
	 * null written there returns null here; swapping any two lines would hand values to the wrong
	 * fields or fail on the cast.
	 */
	protected GoodsCommentDto(Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.userId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.goodsId = (Integer) in.readValue(Integer.class.getClassLoader());
		this.score = (Integer) in.readValue(Integer.class.getClassLoader());
		this.content = in.readString();
		this.createTime = (Long) in.readValue(Long.class.getClassLoader());
		this.username = in.readString();
		this.img = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is the wire format: id, userId, goodsId, score, content, createTime,
		// username, img.
		dest.writeValue(this.id);
		dest.writeValue(this.userId);
		dest.writeValue(this.goodsId);
		dest.writeValue(this.score);
		dest.writeString(this.content);
		dest.writeValue(this.createTime);
		dest.writeString(this.username);
		dest.writeString(this.img);
	}

	public static final Parcelable.Creator<GoodsCommentDto> CREATOR = new Parcelable.Creator<GoodsCommentDto>() {
		@Override
		public GoodsCommentDto createFromParcel(Parcel source) {
			return new GoodsCommentDto(source);
		}

		@Override
		public GoodsCommentDto[] newArray(int size) {
			return new GoodsCommentDto[size];
		}
	};
}
