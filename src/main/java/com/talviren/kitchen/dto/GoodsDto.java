/*
 * Describes one goods item in full: name, price and type, descriptive texts, display and sale
 * flags, stock and sales counters, scores, and nested lists of delivery areas, send times,
 * pictures and comments, together with its type and merchant objects. The protected Parcel
 * constructor and writeToParcel define one fixed field order, and the CREATOR's createFromParcel
 * calls that constructor. Nested objects go through writeParcelable and lists go through
 * writeList, so GoodsTypeDto and MerchantDto must be Parcelable and list elements must be types
 * Parcel can write. CardItem embeds a GoodsDto the same way.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class GoodsDto implements Parcelable {


	private Integer id;
	private String name;// 菜名
	private Double price;// 价格
	private Integer typeId;// 类型ID
	/**
	 * Each list field is rebuilt as a new ArrayList on unparceling, so a parcelled copy holds a
	 * list object, never null, for all five lists.
	 */
	private List<GoodsDeliveryDto> addressType;//配送区域
	// 菜品特点
	private int rice;// 米饭数
	private String comment;// 评语
	private String instruction;// 详细说明
	private String make;// 制作工艺
	private String taste;// 味道口感
	private String sample;// 菜品样例
	private String oneWord;// 一句话说明
	private String hold;// 保持方法
	private String quality;// 品质特征
	private String sampleDate;// 构成样例
	//商品状态
	private String isDisplay;//是否陈列
	private String isSales;//是否销售
	private String status;//状态

	private List<GoodsSendTypeDto> send;// 配送时间
	private List<GoodsStudyDto> pictures;//图片list
	private List<GoodsPicDto> goodsPic;
	private Integer stock;//库存
	
	/**
	 * count, commentCount and commentScore are primitive longs written with writeLong, so they
	 * hold 0 rather than null when never set.
	 */
	private long count;// 总数
	private long commentCount;// 评论数量
	/**
	 * Unlike the neighbouring counters, this is a boxed Integer, so it may be null and is
	 * parcelled through writeValue.
	 */
	private Integer sellCount;// 月销售
	private long commentScore;// 菜的评论综合评分
	private String collectStatus;// 收藏状态

	/**
	 * Holds GoodsCommentDto objects, which are Parcelable, so writeList writes each one through
	 * its own writeToParcel.
	 */
	private List<GoodsCommentDto> commentList; // 菜品评论单个实体

	private GoodsTypeDto goodsTypeDto; // 商品分类
	private MerchantDto merchant; // 商家信息
	/**
	 * A primitive double, written last with writeDouble; an unset score parcels as 0.0.
	 */
	private double allScore; // 评分统计

	public List<GoodsDeliveryDto> getAddressType() {
		return addressType;
	}

	public double getAllScore() {
		return allScore;
	}

	public String getCollectStatus() {
		return collectStatus;
	}

	public String getComment() {
		return comment;
	}

	public long getCommentCount() {
		return commentCount;
	}

	public List<GoodsCommentDto> getCommentList() {
		return commentList;
	}

	public long getCommentScore() {
		return commentScore;
	}

	public long getCount() {
		return count;
	}

	public List<GoodsPicDto> getGoodsPic() {
		return goodsPic;
	}

	public GoodsTypeDto getGoodsTypeDto() {
		return goodsTypeDto;
	}

	public String getHold() {
		return hold;
	}

	public Integer getId() {
		return id;
	}

	public String getInstruction() {
		return instruction;
	}

	public String getIsDisplay() {
		return isDisplay;
	}

	public String getIsSales() {
		return isSales;
	}

	public String getMake() {
		return make;
	}

	public MerchantDto getMerchant() {
		return merchant;
	}

	public String getName() {
		return name;
	}

	public String getOneWord() {
		return oneWord;
	}

	public List<GoodsStudyDto> getPictures() {
		return pictures;
	}

	public Double getPrice() {
		return price;
	}

	public String getQuality() {
		return quality;
	}

	public int getRice() {
		return rice;
	}

	public String getSample() {
		return sample;
	}

	public String getSampleDate() {
		return sampleDate;
	}

	public Integer getSellCount() {
		return sellCount;
	}

	public List<GoodsSendTypeDto> getSend() {
		return send;
	}

	public String getStatus() {
		return status;
	}

	public Integer getStock() {
		return stock;
	}

	public String getTaste() {
		return taste;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setAddressType(List<GoodsDeliveryDto> addressType) {
		this.addressType = addressType;
	}

	public void setAllScore(double allScore) {
		this.allScore = allScore;
	}

	public void setCollectStatus(String collectStatus) {
		this.collectStatus = collectStatus;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentCount(long commentCount) {
		this.commentCount = commentCount;
	}

	public void setCommentList(List<GoodsCommentDto> commentList) {
		this.commentList = commentList;
	}

	public void setCommentScore(long commentScore) {
		this.commentScore = commentScore;
	}

	public void setCount(long count) {
		this.count = count;
	}

	public void setGoodsPic(List<GoodsPicDto> goodsPic) {
		this.goodsPic = goodsPic;
	}

	public void setGoodsTypeDto(GoodsTypeDto goodsTypeDto) {
		this.goodsTypeDto = goodsTypeDto;
	}

	public void setHold(String hold) {
		this.hold = hold;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public void setIsDisplay(String isDisplay) {
		this.isDisplay = isDisplay;
	}

	public void setIsSales(String isSales) {
		this.isSales = isSales;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public void setMerchant(MerchantDto merchant) {
		this.merchant = merchant;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOneWord(String oneWord) {
		this.oneWord = oneWord;
	}

	public void setPictures(List<GoodsStudyDto> pictures) {
		this.pictures = pictures;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public void setRice(int rice) {
		this.rice = rice;
	}

	public void setSample(String sample) {
		this.sample = sample;
	}

	public void setSampleDate(String sampleDate) {
		this.sampleDate = sampleDate;
	}

	public void setSellCount(Integer sellCount) {
		this.sellCount = sellCount;
	}

	public void setSend(List<GoodsSendTypeDto> send) {
		this.send = send;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStock(Integer stock) {
		this.stock = stock;
	}

	public void setTaste(String taste) {
		this.taste = taste;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return "GoodsDto [id=" + id + ", name=" + name + ", price=" + price + ", typeId=" + typeId + ", addressType="
				+ addressType + ", rice=" + rice + ", comment=" + comment + ", instruction=" + instruction + ", make="
				+ make + ", taste=" + taste + ", sample=" + sample + ", oneWord=" + oneWord + ", hold=" + hold
				+ ", quality=" + quality + ", sampleDate=" + sampleDate + ", isDisplay=" + isDisplay + ", isSales="
				+ isSales + ", status=" + status + ", count=" + count + ", commentCount=" + commentCount + ", sellCount="
				+ sellCount + ", commentScore=" + commentScore + ", goodsPic=" + goodsPic + ", collectStatus="
				+ collectStatus + ", commentList=" + commentList + ", goodsTypeDto=" + goodsTypeDto + ", send=" + send
				+ ", pictures=" + pictures + ", stock=" + stock + ", merchant=" + merchant + ", allScore=" + allScore
				+ "]";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * No-arg constructor for building a GoodsDto through setters; fields that are not set stay
	 * null, 0 or 0.0 by type.
	 */
	public GoodsDto() {
		super();
	}

	/**
	 * Reads fields strictly in writeToParcel's order, which is not the declaration order: goodsPic
	 * and allScore come after merchant at the end. Moving or adding a field on one side alone
	 * shifts every later read, so later fields would receive another field's data or fail a cast.
	 */
	protected GoodsDto(Parcel in) {
		this.id = (Integer) in.readValue(Integer.class.getClassLoader());
		this.name = in.readString();
		this.price = (Double) in.readValue(Double.class.getClassLoader());
		this.typeId = (Integer) in.readValue(Integer.class.getClassLoader());
		// readList appends into the list it is given, so an empty list is created first; the class
		// loader lets Parcel find each element's CREATOR.
		this.addressType = new ArrayList<GoodsDeliveryDto>();
		in.readList(this.addressType, GoodsDeliveryDto.class.getClassLoader());
		// The cast to Integer then unboxes into the int field; this matches writeValue(rice),
		// which boxes it.
		this.rice = (Integer) in.readValue(Integer.class.getClassLoader());
		this.comment = in.readString();
		this.instruction = in.readString();
		this.make = in.readString();
		this.taste = in.readString();
		this.sample = in.readString();
		this.oneWord = in.readString();
		this.hold = in.readString();
		this.quality = in.readString();
		this.sampleDate = in.readString();
		this.isDisplay = in.readString();
		this.isSales = in.readString();
		this.status = in.readString();
		this.count = in.readLong();
		this.commentCount = in.readLong();
		this.sellCount = (Integer) in.readValue(Integer.class.getClassLoader());
		this.commentScore = in.readLong();
		this.collectStatus = in.readString();
		this.commentList = new ArrayList<GoodsCommentDto>();
		in.readList(this.commentList, GoodsCommentDto.class.getClassLoader());
		// readParcelable uses GoodsTypeDto's class loader to find its CREATOR; a null written by
		// writeParcelable comes back as null.
		this.goodsTypeDto = in.readParcelable(GoodsTypeDto.class.getClassLoader());
		this.send = new ArrayList<GoodsSendTypeDto>();
		in.readList(this.send, GoodsSendTypeDto.class.getClassLoader());
		this.pictures = new ArrayList<GoodsStudyDto>();
		in.readList(this.pictures, GoodsStudyDto.class.getClassLoader());
		this.stock = (Integer) in.readValue(Integer.class.getClassLoader());
		this.merchant = in.readParcelable(MerchantDto.class.getClassLoader());
		this.goodsPic = new ArrayList<GoodsPicDto>();
		in.readList(this.goodsPic, GoodsPicDto.class.getClassLoader());
		// allScore is the last value in the parcel; anything appended after it must also be
		// written after writeDouble.
		this.allScore = in.readDouble();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Boxed fields such as id, price, typeId, sellCount and stock use writeValue so that null
		// survives; strings use writeString, which also allows null.
		dest.writeValue(this.id);
		dest.writeString(this.name);
		dest.writeValue(this.price);
		dest.writeValue(this.typeId);
		// writeList writes a length and then each element through writeValue; a null list is
		// written as a marker length and unparcels as an empty list.
		dest.writeList(this.addressType);
		dest.writeValue(this.rice);
		dest.writeString(this.comment);
		dest.writeString(this.instruction);
		dest.writeString(this.make);
		dest.writeString(this.taste);
		dest.writeString(this.sample);
		dest.writeString(this.oneWord);
		dest.writeString(this.hold);
		dest.writeString(this.quality);
		dest.writeString(this.sampleDate);
		dest.writeString(this.isDisplay);
		dest.writeString(this.isSales);
		dest.writeString(this.status);
		dest.writeLong(this.count);
		dest.writeLong(this.commentCount);
		dest.writeValue(this.sellCount);
		dest.writeLong(this.commentScore);
		dest.writeString(this.collectStatus);
		dest.writeList(this.commentList);
		// flags are passed on so nested Parcelables see the same write context, such as
		// PARCELABLE_WRITE_RETURN_VALUE.
		dest.writeParcelable(this.goodsTypeDto, flags);
		dest.writeList(this.send);
		dest.writeList(this.pictures);
		dest.writeValue(this.stock);
		dest.writeParcelable(this.merchant, flags);
		dest.writeList(this.goodsPic);
		dest.writeDouble(this.allScore);
	}

	/**
	 * Delegates to the protected Parcel constructor, which holds all the reading logic.
	 */
	public static final Parcelable.Creator<GoodsDto> CREATOR = new Parcelable.Creator<GoodsDto>() {
		@Override
		public GoodsDto createFromParcel(Parcel source) {
			return new GoodsDto(source);
		}

		@Override
		public GoodsDto[] newArray(int size) {
			return new GoodsDto[size];
		}
	};

}
