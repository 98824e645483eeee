/*
 * Holds a merchant's shop profile, certification images, payout details, location and delivery
 * pricing. The afinal annotations map it to the t_merchant table, and it passes between Android
 * components as a Parcelable. The Parcel constructor and writeToParcel walk every field except gid
 * in one identical order. Boxed numbers go through readValue/writeValue so that null survives,
 * strings go through readString/writeString, and the primitives balance and tasteCount go through
 * readDouble/readInt. Getters and setters only read and assign, with no checks.
 */
package com.talviren.kitchen.dto;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 商家关联实体类
 * 
 */

// @e 指定数据库表名
@Table(name = "t_merchant")
public class MerchantDto implements Parcelable {
	// 数据库id
	private Integer id;
	// 店铺封面图片
	private String img;
	// 个人信息
	private String introduce;
	// 商铺名
	private String merchantName;
	// 卖家名
	private String userName;
	// 店铺公告
	private String notice;
	// 休息通知
	private String rest;
	// 家乡所在省
	private String homeProvince;
	// 家乡所在市
	private String homeCity;
	/**
	 * These certification and payout strings are parceled in the order declared here, right after
	 * homeCity and before status.
	 */
	private String type;// 证件类型
	private String phone;// 店铺联系电话
	private String tel;// 法人电话
	private String account;// 开户人
	private String house;// 开户行
	private String number;// 帐号
	private String square;// 场地面积
	private String card;// 委托人身份证号
	private String promise;// 承诺函
	private String photo;// 店铺营业照
	private String license;// 营业执照
	private String comment;// 评级
	private String health;// 健康证
	// 商家状态可能有：0未审核，1审核通过，-1审核未通过
	private String status;
	// 店铺所在省
	private String province;
	// 店铺所在市
	private String city;
	// 店铺所在区
	private String area;
	// 店铺所在详情地址
	private String address;
	// 经度
	private String longtitude;
	// 纬度
	private String latitude;
	// 创建的时间
	private Long createTime;
	// 审核时间
	private Long examineTime;
	// 店铺收款二维码
	private String codeImg;
	// 是否休息
	private String isRest;
	// 昵称
	private String nickName;
	// 性别
	private String gender;
	// 自提地址
	private String selfAddress;
	// 会员优惠
	private Double discount;
	// 距离
	private Double distance;
	// 配送信息备注
	private String description;
	/**
	 * Carried as plain text and parceled right after description. No format is checked here.
	 */
	private String time;
	// 基础配送费
	private Double sendFee;
	// 基础距离
	private Double baseFee;
	// 同城每次配送费用
	private Double freeFee;
	// 满多少钱，配送费用变
	private Double freight;
	// 配送费用
	private Double condition;
	/**
	 * Boxed and written with writeValue, so an unset user id stays null after parceling instead of
	 * becoming 0.
	 */
	private Integer userId;
	/**
	 * Declared before kitchenType and kitchenAddress, but both parcel methods use the order
	 * kitchenType, kitchenAddress, userImg. Keep them in step with each other, not with this list.
	 */
	private String userImg;
	private String kitchenType;
	private String kitchenAddress;
	/**
	 * Primitive, so it defaults to 0.0 and can never be null. It is parceled with writeDouble,
	 * unlike the boxed fee fields.
	 */
	private double balance;
	// 不参与序列化
	@Id(column = "gid")
	private int gid;

	/**
	 * send, eat, have and make are free-form strings with no values checked here. They are
	 * parceled in this order right after balance.
	 */
	private String send; // 上门送餐
	private String eat; // 店内堂食
	private String have; // 机构有无营业执照
	private String make; // 在家有无制作执照
	/**
	 * Primitive int that defaults to 0. It is the last value in the parcel.
	 */
	private int tasteCount; // 口味数量
	/**
	 * Android looks up this static CREATOR to rebuild a MerchantDto or an array of them from a
	 * Parcel.
	 */
	public static final Creator<MerchantDto> CREATOR = new Creator<MerchantDto>() {
		@Override
		public MerchantDto createFromParcel(Parcel in) {
			return new MerchantDto(in);
		}

		@Override
		public MerchantDto[] newArray(int size) {
			return new MerchantDto[size];
		}
	};

	/**
	 * Leaves all reference fields null and balance, gid and tasteCount at zero. Values are filled
	 * in afterwards through the setters.
	 */
	public MerchantDto() {
		super();
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. Parcel keeps no field names, so
	 * adding or swapping a line on only one side shifts every later value into the wrong field.
	 */
	protected MerchantDto(Parcel in) {
		// readValue reads the type tag written by writeValue and returns null where null was
		// written. That is why the boxed Integer, Long and Double fields use it.
		id = (Integer) in.readValue(Integer.class.getClassLoader());
		img = in.readString();
		introduce = in.readString();
		merchantName = in.readString();
		userName = in.readString();
		notice = in.readString();
		rest = in.readString();
		homeProvince = in.readString();
		homeCity = in.readString();
		type = in.readString();
		phone = in.readString();
		tel = in.readString();
		account = in.readString();
		house = in.readString();
		number = in.readString();
		square = in.readString();
		card = in.readString();
		promise = in.readString();
		photo = in.readString();
		license = in.readString();
		comment = in.readString();
		health = in.readString();
		status = in.readString();
		province = in.readString();
		city = in.readString();
		area = in.readString();
		address = in.readString();
		longtitude = in.readString();
		latitude = in.readString();
		// createTime and examineTime come back as Long or null. The cast throws ClassCastException
		// only if the read order has drifted from the write order.
		createTime = (Long) in.readValue(Long.class.getClassLoader());
		examineTime = (Long) in.readValue(Long.class.getClassLoader());
		codeImg = in.readString();
		isRest = in.readString();
		nickName = in.readString();
		gender = in.readString();
		selfAddress = in.readString();
		// discount and distance may come back as null, like every Double read in this constructor.
		discount = (Double) in.readValue(Double.class.getClassLoader());
		distance = (Double) in.readValue(Double.class.getClassLoader());
		description = in.readString();
		time = in.readString();
		sendFee = (Double) in.readValue(Double.class.getClassLoader());
		baseFee = (Double) in.readValue(Double.class.getClassLoader());
		freeFee = (Double) in.readValue(Double.class.getClassLoader());
		freight = (Double) in.readValue(Double.class.getClassLoader());
		condition = (Double) in.readValue(Double.class.getClassLoader());
		userId = (Integer) in.readValue(Integer.class.getClassLoader());
		// kitchenType, kitchenAddress and userImg are read in this order, which matches
		// writeToParcel rather than the field declarations.
		kitchenType = in.readString();
		kitchenAddress = in.readString();
		userImg = in.readString();
		// A raw double with no type tag, so the write side must use writeDouble for the byte
		// layout to line up.
		balance = in.readDouble();
		send = in.readString();
		eat = in.readString();
		have = in.readString();
		make = in.readString();
		// tasteCount is the final value. Anything appended to writeToParcel must also be read
		// here, after it.
		tasteCount = in.readInt();

	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAccount() {
		return account;
	}

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	/**
	 * Returns a primitive, so callers always get a number (0.0 when never set), unlike the boxed
	 * fee getters, which may return null.
	 */
	public double getBalance() {
		return balance;
	}

	/**
	 * May return null. Unboxing it into a double in arithmetic then throws NullPointerException.
	 */
	public Double getBaseFee() {
		return baseFee;
	}

	public String getCard() {
		return card;
	}

	public String getCity() {
		return city;
	}

	public String getCodeImg() {
		return codeImg;
	}

	public String getComment() {
		return comment;
	}

	public Double getCondition() {
		return condition;
	}

	/**
	 * Returns the raw Long as stored, possibly null. No unit conversion is applied here.
	 */
	public Long getCreateTime() {
		return createTime;
	}

	public String getDescription() {
		return description;
	}

	public Double getDiscount() {
		return discount;
	}

	/**
	 * Nullable like the other Double values. Nothing in this class computes it from latitude and
	 * longtitude.
	 */
	public Double getDistance() {
		return distance;
	}

	public String getEat() {
		return eat;
	}

	public Long getExamineTime() {
		return examineTime;
	}

	public Double getFreeFee() {
		return freeFee;
	}

	public Double getFreight() {
		return freight;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * gid is the local database key from the afinal mapping. It is not parceled, so a copy
	 * received through a Parcel always reports 0.
	 */
	public int getGid() {
		return gid;
	}

	public String getHave() {
		return have;
	}

	public String getHealth() {
		return health;
	}

	public String getHomeCity() {
		return homeCity;
	}

	public String getHomeProvince() {
		return homeProvince;
	}

	public String getHouse() {
		return house;
	}

	public Integer getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getIsRest() {
		return isRest;
	}

	public String getKitchenAddress() {
		return kitchenAddress;
	}

	public String getKitchenType() {
		return kitchenType;
	}

	/**
	 * Coordinates are kept as strings, so numeric use needs a null check and parsing by the
	 * caller.
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLicense() {
		return license;
	}

	public String getLongtitude() {
		return longtitude;
	}

	public String getMake() {
		return make;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNotice() {
		return notice;
	}

	public String getNumber() {
		return number;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPromise() {
		return promise;
	}

	public String getProvince() {
		return province;
	}

	public String getRest() {
		return rest;
	}

	public String getSelfAddress() {
		return selfAddress;
	}

	public String getSend() {
		return send;
	}

	public Double getSendFee() {
		return sendFee;
	}

	public String getSquare() {
		return square;
	}

	/**
	 * The status is text, so comparisons must be against strings such as "1", not ints.
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Returns 0 both when no count was set and when the count is zero. The two cases cannot be
	 * told apart here.
	 */
	public int getTasteCount() {
		return tasteCount;
	}

	public String getTel() {
		return tel;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserImg() {
		return userImg;
	}

	public String getUserName() {
		return userName;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setBaseFee(Double baseFee) {
		this.baseFee = baseFee;
	}

	public void setCard(String card) {
		this.card = card;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCodeImg(String codeImg) {
		this.codeImg = codeImg;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCondition(Double condition) {
		this.condition = condition;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDiscount(Double discount) {
		this.discount = discount;
	}

	public void setDistance(Double distance) {
		this.distance = distance;
	}

	public void setEat(String eat) {
		this.eat = eat;
	}

	public void setExamineTime(Long examineTime) {
		this.examineTime = examineTime;
	}

	public void setFreeFee(Double freeFee) {
		this.freeFee = freeFee;
	}

	public void setFreight(Double freight) {
		this.freight = freight;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * Changing gid affects only the database mapping. The value is not carried through
	 * writeToParcel.
	 */
	public void setGid(int gid) {
		this.gid = gid;
	}

	public void setHave(String have) {
		this.have = have;
	}

	public void setHealth(String health) {
		this.health = health;
	}

	public void setHomeCity(String homeCity) {
		this.homeCity = homeCity;
	}

	public void setHomeProvince(String homeProvince) {
		this.homeProvince = homeProvince;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setIsRest(String isRest) {
		this.isRest = isRest;
	}

	public void setKitchenAddress(String kitchenAddress) {
		this.kitchenAddress = kitchenAddress;
	}

	public void setKitchenType(String kitchenType) {
		this.kitchenType = kitchenType;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public void setLongtitude(String longtitude) {
		this.longtitude = longtitude;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setNotice(String notice) {
		this.notice = notice;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPromise(String promise) {
		this.promise = promise;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}

	public void setSelfAddress(String selfAddress) {
		this.selfAddress = selfAddress;
	}

	public void setSend(String send) {
		this.send = send;
	}

	public void setSendFee(Double sendFee) {
		this.sendFee = sendFee;
	}

	public void setSquare(String square) {
		this.square = square;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTasteCount(int tasteCount) {
		this.tasteCount = tasteCount;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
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

	/**
	 * Includes gid, which the parcel omits. Output taken before and after a Parcel round trip can
	 * therefore differ in that one value.
	 */
	@Override
	public String toString() {
		return "MerchantDto [gid=" + gid + ", id=" + id + ", img=" + img + ", introduce=" + introduce + ", merchantName=" + merchantName + ", userName=" + userName + ", notice=" + notice + ", rest=" + rest + ", homeProvince=" + homeProvince + ", homeCity=" + homeCity + ", type=" + type + ", phone=" + phone + ", tel=" + tel + ", account=" + account + ", house=" + house + ", number=" + number + ", square=" + square + ", card=" + card + ", promise=" + promise + ", photo=" + photo + ", license=" + license + ", comment=" + comment + ", health=" + health + ", status=" + status + ", province=" + province + ", city=" + city + ", area=" + area + ", address=" + address + ", longtitude=" + longtitude + ", latitude=" + latitude + ", createTime=" + createTime + ", examineTime=" + examineTime + ", codeImg=" + codeImg + ", isRest=" + isRest + ", nickName=" + nickName + ", gender=" + gender + ", selfAddress=" + selfAddress + ", discount=" + discount + ", distance=" + distance + ", description=" + description + ", time=" + time + ", sendFee=" + sendFee + ", baseFee=" + baseFee + ", freeFee=" + freeFee + ", freight=" + freight + ", condition=" + condition + ", userId=" + userId + ", userImg=" + userImg + ", kitchenType=" + kitchenType + ", kitchenAddress=" + kitchenAddress + ", balance=" + balance + ", send=" + send + ", eat=" + eat + ", have=" + have + ", make=" + make + ", tasteCount=" + tasteCount + "]";
	}

	/**
	 * Writes every field except gid in a fixed order that the Parcel constructor mirrors line for
	 * line.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue stores a type tag before the value, so a null id is written and read back as
		// null instead of throwing.
		dest.writeValue(id);
		dest.writeString(img);
		dest.writeString(introduce);
		dest.writeString(merchantName);
		dest.writeString(userName);
		dest.writeString(notice);
		dest.writeString(rest);
		dest.writeString(homeProvince);
		dest.writeString(homeCity);
		dest.writeString(type);
		dest.writeString(phone);
		dest.writeString(tel);
		dest.writeString(account);
		dest.writeString(house);
		dest.writeString(number);
		dest.writeString(square);
		dest.writeString(card);
		dest.writeString(promise);
		dest.writeString(photo);
		dest.writeString(license);
		dest.writeString(comment);
		dest.writeString(health);
		dest.writeString(status);
		dest.writeString(province);
		dest.writeString(city);
		dest.writeString(area);
		dest.writeString(address);
		dest.writeString(longtitude);
		dest.writeString(latitude);
		// createTime and examineTime are boxed Longs and go through writeValue, so null is
		// allowed.
		dest.writeValue(createTime);
		dest.writeValue(examineTime);
		dest.writeString(codeImg);
		dest.writeString(isRest);
		dest.writeString(nickName);
		dest.writeString(gender);
		dest.writeString(selfAddress);
		dest.writeValue(discount);
		dest.writeValue(distance);
		dest.writeString(description);
		dest.writeString(time);
		dest.writeValue(sendFee);
		dest.writeValue(baseFee);
		dest.writeValue(freeFee);
		dest.writeValue(freight);
		dest.writeValue(condition);
		dest.writeValue(userId);
		// The order kitchenType, kitchenAddress, userImg differs from the field declarations and
		// must stay identical to the read side.
		dest.writeString(kitchenType);
		dest.writeString(kitchenAddress);
		dest.writeString(userImg);
		// A primitive double written with no type tag. Reading it with readValue instead of
		// readDouble would misread the rest of the parcel.
		dest.writeDouble(balance);
		dest.writeString(send);
		dest.writeString(eat);
		dest.writeString(have);
		dest.writeString(make);
		// The last value written. readInt at the end of the constructor consumes it.
		dest.writeInt(tasteCount);
	}

}
