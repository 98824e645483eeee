/*
 * Holds a merchant's delivery settings: the self-pickup address and discount, delivery range,
 * notes, delivery time, and the Double amounts used for distance-based delivery pricing. It passes
 * these between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle the ten fields in declaration order, and CREATOR hands a Parcel to that constructor.
 * Every numeric field is a boxed Double sent through writeValue/readValue, so a null amount
 * survives the round trip. No pricing is computed here.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配送信息实体类
 */
public class MerchantSendDto implements Parcelable {

	// 店铺自提地址
	private String sendAddress;
	// 自提优惠金额
	private Double selfPrice;
	// 配送范围
	private Double sendRange;
	// 配送信息备注
	private String sendDescription;
	// 同城配送时间
	private String sendTime;
	// 同城每次配送费用
	private Double sendFee;
	// 基础距离
	private Double sendBase;
	// 基础配送费
	private Double sendFree;
	// 超出1公里加多少钱 也就是同城配送费
	private Double sameSendFee;
	// 满多少钱，配送费用变
	private Double freeCondition;

	/**
	 * Android looks up this static CREATOR to rebuild MerchantSendDto objects and arrays from a
	 * Parcel.
	 */
	public static final Creator<MerchantSendDto> CREATOR = new Creator<MerchantSendDto>() {
		@Override
		public MerchantSendDto createFromParcel(Parcel in) {
			return new MerchantSendDto(in);
		}

		@Override
		public MerchantSendDto[] newArray(int size) {
			return new MerchantSendDto[size];
		}
	};

	public MerchantSendDto() {
		super();
	}

	/**
	 * Reads in declaration order, the same order writeToParcel writes. A string slot and a Double
	 * slot are laid out differently, so swapping lines on one side misreads every later value.
	 */
	protected MerchantSendDto(Parcel in) {
		sendAddress = in.readString();
		// readValue returns null where null was written, so an unset price stays null rather than
		// becoming 0.0.
		selfPrice = (Double) in.readValue(Double.class.getClassLoader());
		sendRange = (Double) in.readValue(Double.class.getClassLoader());
		sendDescription = in.readString();
		sendTime = in.readString();
		sendFee = (Double) in.readValue(Double.class.getClassLoader());
		sendBase = (Double) in.readValue(Double.class.getClassLoader());
		sendFree = (Double) in.readValue(Double.class.getClassLoader());
		sameSendFee = (Double) in.readValue(Double.class.getClassLoader());
		freeCondition = (Double) in.readValue(Double.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nullable. Code that unboxes it in arithmetic throws NullPointerException when no condition
	 * was set, and the same holds for every Double getter here.
	 */
	public Double getFreeCondition() {
		return freeCondition;
	}

	public Double getSameSendFee() {
		return sameSendFee;
	}

	public Double getSelfPrice() {
		return selfPrice;
	}

	public String getSendAddress() {
		return sendAddress;
	}

	public Double getSendBase() {
		return sendBase;
	}

	public String getSendDescription() {
		return sendDescription;
	}

	public Double getSendFee() {
		return sendFee;
	}

	public Double getSendFree() {
		return sendFree;
	}

	public Double getSendRange() {
		return sendRange;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setFreeCondition(Double freeCondition) {
		this.freeCondition = freeCondition;
	}

	public void setSameSendFee(Double sameSendFee) {
		this.sameSendFee = sameSendFee;
	}

	public void setSelfPrice(Double selfPrice) {
		this.selfPrice = selfPrice;
	}

	public void setSendAddress(String sendAddress) {
		this.sendAddress = sendAddress;
	}

	public void setSendBase(Double sendBase) {
		this.sendBase = sendBase;
	}

	public void setSendDescription(String sendDescription) {
		this.sendDescription = sendDescription;
	}

	public void setSendFee(Double sendFee) {
		this.sendFee = sendFee;
	}

	public void setSendFree(Double sendFree) {
		this.sendFree = sendFree;
	}

	public void setSendRange(Double sendRange) {
		this.sendRange = sendRange;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	@Override
	public String toString() {
		return "MerchantSendDto [sendAddress=" + sendAddress + ", selfPrice=" + selfPrice + ", sendRange=" + sendRange + ", sendDescription=" + sendDescription + ", sendTime=" + sendTime + ", sendFee=" + sendFee + ", sendBase=" + sendBase + ", sendFree=" + sendFree + ", sameSendFee=" + sameSendFee + ", freeCondition=" + freeCondition + "]";
	}

	/**
	 * Mirrors the constructor. A new field must be written and read at the same position in both
	 * methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(sendAddress);
		// writeValue prefixes a type tag, which lets null Doubles be written without error.
		dest.writeValue(selfPrice);
		dest.writeValue(sendRange);
		dest.writeString(sendDescription);
		dest.writeString(sendTime);
		dest.writeValue(sendFee);
		dest.writeValue(sendBase);
		dest.writeValue(sendFree);
		dest.writeValue(sameSendFee);
		dest.writeValue(freeCondition);
	}

}
