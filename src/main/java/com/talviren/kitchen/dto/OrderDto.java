/*
 * Carries one order as a mutable bean that Android can pass between components as a Parcel: buyer,
 * merchant, prices, times, address fields and a list of OrderGoodsDto lines. writeToParcel
 * flattens every field in a fixed sequence. The protected Parcel constructor, reached through
 * CREATOR and OrderDtoCreator, reads them back in that same sequence, so the two must change
 * together. Boxed fields travel through writeValue and readValue so a null survives the trip,
 * while primitive fields use typed calls. Getters and setters store and hand out references
 * directly, with no checks or copies.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderDto implements Parcelable {

	private Integer id;

	private String orderId;

	private Integer userId;

	private String phone;

	private String address;

	private Double allPrice;

	private Long createTime;

	private Long endTime;

	private String mode;

	private String payType;

	private String thirdOrderNo;

	/**
	 * Primitive, so it defaults to 0.0 when unset, yet it is parceled as a boxed tagged value
	 * rather than a raw double.
	 */
	private double cost;

	private String message;

	private String comment;

	private String status;

	/**
	 * Primitive long, so it is 0 when never set and is parceled raw with writeLong and readLong.
	 */
	private long distributionDate;

	private String myRequest;

	private String merchantImg;

	private String merchantName;
	
	private String userImg;
	
	private String userName;

	private Integer count;

	/**
	 * Goods lines of this order; after the Parcel constructor runs this is never null.
	 */
	private List<OrderGoodsDto> goodsCount;

	private Integer buyId;

	private Integer merchantId;

	private String province;

	private String city;

	private String area;

	private String logOrderNo;

	/**
	 * Primitive double parceled raw as the last slot of the Parcel.
	 */
	private double send;

	/**
	 * Android looks up this static field by name to rebuild an OrderDto; it hands the Parcel to
	 * the protected constructor through OrderDtoCreator.
	 */
	public static final Parcelable.Creator<OrderDto> CREATOR = new OrderDtoCreator();

	public OrderDto() {

	}

	/**
	 * Each read consumes the next slot, so inserting, removing or reordering one line here without
	 * the same change in writeToParcel shifts every later field and yields wrong values or a
	 * ClassCastException.
	 */
	protected OrderDto(Parcel in) {
		// readValue returns whatever writeValue tagged, including null, so an id that was never
		// set comes back null rather than 0.
		this.id = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.orderId = in.readString();
		this.userId = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.phone = in.readString();
		this.address = in.readString();
		this.allPrice = ((Double) in.readValue(Double.class.getClassLoader()));
		this.createTime = ((Long) in.readValue(Long.class.getClassLoader()));
		this.endTime = ((Long) in.readValue(Long.class.getClassLoader()));
		this.mode = in.readString();
		this.payType = in.readString();
		this.thirdOrderNo = in.readString();
		// Unboxing cannot meet null here, because writeToParcel always boxes the primitive cost; a
		// cost of 12.5 is written as Double 12.5 and restored as 12.5.
		this.cost = ((Double) in.readValue(Double.class.getClassLoader()));
		this.message = in.readString();
		this.comment = in.readString();
		this.status = in.readString();
		this.distributionDate = in.readLong();
		this.myRequest = in.readString();
		this.merchantImg = in.readString();
		this.merchantName = in.readString();
		this.userImg = in.readString();
		this.userName = in.readString();
		this.count = ((Integer) in.readValue(Integer.class.getClassLoader()));
		// The list is created before readList fills it, so goodsCount is always a fresh ArrayList
		// afterwards; the class loader lets each element be rebuilt through OrderGoodsDto.CREATOR.
		this.goodsCount = new ArrayList<OrderGoodsDto>();
		in.readList(this.goodsCount, OrderGoodsDto.class.getClassLoader());
		// buyId and merchantId are tagged values on the wire, so they pair with writeValue in
		// writeToParcel.
		this.buyId = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.merchantId = ((Integer) in.readValue(Integer.class.getClassLoader()));
		this.province = in.readString();
		this.city = in.readString();
		this.area = in.readString();
		this.logOrderNo = in.readString();
		this.send = in.readDouble();
	}

	/**
	 * Returns 0 because none of the fields holds a file descriptor.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in the order the Parcel constructor reads them; flags is not passed on to any
	 * nested write.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(this.id);
		dest.writeString(this.orderId);
		dest.writeValue(this.userId);
		dest.writeString(this.phone);
		dest.writeString(this.address);
		dest.writeValue(this.allPrice);
		dest.writeValue(this.createTime);
		dest.writeValue(this.endTime);
		dest.writeString(this.mode);
		dest.writeString(this.payType);
		dest.writeString(this.thirdOrderNo);
		// Boxes the primitive cost so it travels as a tagged Double, the form the constructor's
		// readValue expects.
		dest.writeValue(Double.valueOf(this.cost));
		dest.writeString(this.message);
		dest.writeString(this.comment);
		dest.writeString(this.status);
		dest.writeLong(this.distributionDate);
		dest.writeString(this.myRequest);
		dest.writeString(this.merchantImg);
		dest.writeString(this.merchantName);
		dest.writeString(this.userImg);
		dest.writeString(this.userName);
		dest.writeValue(this.count);
		// writeList writes the size, then each OrderGoodsDto as a tagged Parcelable with its class
		// name, which readList in the constructor resolves.
		dest.writeList(this.goodsCount);
		dest.writeValue(this.buyId);
		dest.writeValue(this.merchantId);
		dest.writeString(this.province);
		dest.writeString(this.city);
		dest.writeString(this.area);
		dest.writeString(this.logOrderNo);
		dest.writeDouble(this.send);
	}

	public String getAddress() {
		return this.address;
	}

	public Double getAllPrice() {
		return this.allPrice;
	}

	public String getArea() {
		return this.area;
	}

	public Integer getBuyId() {
		return this.buyId;
	}

	public String getCity() {
		return this.city;
	}

	public String getComment() {
		return this.comment;
	}

	public double getCost() {
		return this.cost;
	}

	public Integer getCount() {
		return this.count;
	}

	public Long getCreateTime() {
		return this.createTime;
	}

	public long getDistributionDate() {
		return this.distributionDate;
	}

	public Long getEndTime() {
		return this.endTime;
	}

	/**
	 * Returns the stored list itself, so changes the caller makes are seen by this order and by
	 * any later writeToParcel.
	 */
	public List<OrderGoodsDto> getGoodsCount() {
		return this.goodsCount;
	}

	public Integer getId() {
		return this.id;
	}

	public String getLogOrderNo() {
		return this.logOrderNo;
	}

	public Integer getMerchantId() {
		return this.merchantId;
	}

	public String getMerchantImg() {
		return this.merchantImg;
	}

	public String getMerchantName() {
		return this.merchantName;
	}

	public String getMessage() {
		return this.message;
	}

	public String getMode() {
		return this.mode;
	}

	public String getMyRequest() {
		return this.myRequest;
	}

	public String getOrderId() {
		return this.orderId;
	}

	public String getPayType() {
		return this.payType;
	}

	public String getPhone() {
		return this.phone;
	}

	public String getProvince() {
		return this.province;
	}

	public double getSend() {
		return this.send;
	}

	public String getStatus() {
		return this.status;
	}

	public String getThirdOrderNo() {
		return this.thirdOrderNo;
	}

	public Integer getUserId() {
		return this.userId;
	}
	
	public String getUserImg() {
		return this.userImg;
	}

	public String getUserName() {
		return userName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAllPrice(Double allPrice) {
		this.allPrice = allPrice;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBuyId(Integer buyId) {
		this.buyId = buyId;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDistributionDate(long distributionDate) {
		this.distributionDate = distributionDate;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Stores the caller's list reference without copying it.
	 */
	public void setGoodsCount(List<OrderGoodsDto> goodsCount) {
		this.goodsCount = goodsCount;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLogOrderNo(String logOrderNo) {
		this.logOrderNo = logOrderNo;
	}

	public void setMerchantId(Integer merchantId) {
		this.merchantId = merchantId;
	}

	public void setMerchantImg(String merchantImg) {
		this.merchantImg = merchantImg;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public void setMyRequest(String myRequest) {
		this.myRequest = myRequest;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setSend(double send) {
		this.send = send;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThirdOrderNo(String thirdOrderNo) {
		this.thirdOrderNo = thirdOrderNo;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserImg(String userImg) {
		this.userImg = userImg;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// Joins every field into one line; goodsCount is rendered through each OrderGoodsDto's own
		// toString.
		return "OrderDto [id=" + id + ", orderId=" + orderId + ", userId="
				+ userId + ", phone=" + phone + ", address=" + address
				+ ", allPrice=" + allPrice + ", createTime=" + createTime
				+ ", endTime=" + endTime + ", mode=" + mode + ", payType="
				+ payType + ", thirdOrderNo=" + thirdOrderNo + ", cost=" + cost
				+ ", message=" + message + ", comment=" + comment + ", status="
				+ status + ", distributionDate=" + distributionDate
				+ ", myRequest=" + myRequest + ", merchantImg=" + merchantImg
				+ ", merchantName=" + merchantName + ", userImg=" + userImg
				+ ", userName=" + userName + ", count=" + count
				+ ", goodsCount=" + goodsCount + ", buyId=" + buyId
				+ ", merchantId=" + merchantId + ", province=" + province
				+ ", city=" + city + ", area=" + area + ", logOrderNo="
				+ logOrderNo + ", send=" + send + "]";
	}

}
