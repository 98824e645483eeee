/*
 * Pairs one GoodsDto with a count and parcels both, nesting the GoodsDto through its own
 * Parcelable implementation before the count.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: CardItem
 * @Description: 当做bean来使用
 */
public class CardItem implements Parcelable{
	public CardItem(){}
	/**
	 * Keeps the given GoodsDto reference without copying it, so later changes to that object show
	 * through this item.
	 */
	public CardItem(GoodsDto goods, int count) {
		super();
		this.goodsDto = goods;
		this.count = count;
	}

	GoodsDto goodsDto;
	int count;

	public int getCount() {
		return count;
	}

	public GoodsDto getGoodsDto() {
		return goodsDto;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setGoodsDto(GoodsDto goodsDto) {
		this.goodsDto = goodsDto;
	}

	@Override
	public String toString() {
		return "CardItem [goodsDto=" + goodsDto + ", count=" + count + "]";
	}
	public static final Parcelable.Creator<CardItem> CREATOR = new Creator<CardItem>() {

		@Override
		public CardItem createFromParcel(Parcel source) {
			CardItem item = new CardItem();
			// The class loader lets readParcelable find GoodsDto's CREATOR; the read order matches
			// writeToParcel: goods first, then count.
			item.goodsDto = source.readParcelable(CardItem.class.getClassLoader());
			item.count = source.readInt();
			return item;
		}

		@Override
		public CardItem[] newArray(int size) {
			return new CardItem[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(goodsDto, flags);
			dest.writeInt(count);
	};

}
