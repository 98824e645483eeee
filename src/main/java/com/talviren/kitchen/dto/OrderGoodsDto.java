/*
 * Holds one line of an order (goods name, count, price and goods id) and flattens it to a Parcel
 * so it can sit in OrderDto's goods list. writeToParcel and the protected constructor use the same
 * four-field order. The three boxed fields go through writeValue and readValue, so a null count,
 * price or id survives.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsDto implements Parcelable {

	private String goodsName;

	private Integer count;

	private Double price;

	private Integer goodsId;

	public static final Parcelable.Creator<OrderGoodsDto> CREATOR = new OrderGoodsDtoCreator();

	public OrderGoodsDto() {
	}

	/**
	 * Reads in the write order; reordering either side alone mixes up count, price and goodsId.
	 */
	protected OrderGoodsDto(Parcel in) {
		this.goodsName = in.readString();
		this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.price = ((Double) in.readValue(Double.class.getClassLoader()));
		this.goodsId = ((Integer) in.readValue(Integer.class.getClassLoader()));
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.goodsName);
		dest.writeValue(this.count);
		dest.writeValue(this.price);
		dest.writeValue(this.goodsId);
	}

	public Integer getCount() {
		return this.count;
	}

	public Integer getGoodsId() {
		return this.goodsId;
	}

	public String getGoodsName() {
		return this.goodsName;
	}

	public Double getPrice() {
		return this.price;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	@Override
	public String toString() {
		return "OrderGoodsDto [goodsName=" + goodsName + ", count=" + count
				+ ", price=" + price + ", goodsId=" + goodsId + "]";
	}

}
