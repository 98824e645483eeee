/*
 * Mutable holder for the text answers and chosen image files gathered across the application
 * steps. Setters store values as given with no checks, so every field stays null until set. The
 * class implements neither Parcelable nor Serializable, so an instance cannot go into an Intent
 * extra and has to be shared by reference.
 */
package com.talviren.kitchen.dto;

import java.io.File;

/**
 * 申请入驻厨房时各步骤填写的内容 (client-only form holder, never sent as JSON).
 */
public class RegistMerDto {

	/**
	 * Free-text answers are kept as strings, size included, with no parsing or format rule here.
	 */
	private String userName;
	private String identify;
	private String account;
	private String promise;
	private String type;
	private String size;
	private String address;
	/**
	 * str1 to str5 are generic slots whose meaning comes from the code that fills them, not from
	 * this class.
	 */
	private String str1;
	private String str2;
	private String str3;
	private String str4;
	private String str5;
	/**
	 * These are file handles to picked images. The class neither opens nor checks the files.
	 */
	private File imgFile1;
	private File imgFile2;
	private File license;
	private File health;
	private File house;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdentify() {
		return identify;
	}

	public void setIdentify(String identify) {
		this.identify = identify;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getPromise() {
		return promise;
	}

	public void setPromise(String promise) {
		this.promise = promise;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStr1() {
		return str1;
	}

	public void setStr1(String str1) {
		this.str1 = str1;
	}

	public String getStr2() {
		return str2;
	}

	public void setStr2(String str2) {
		this.str2 = str2;
	}

	public String getStr3() {
		return str3;
	}

	public void setStr3(String str3) {
		this.str3 = str3;
	}

	public String getStr4() {
		return str4;
	}

	public void setStr4(String str4) {
		this.str4 = str4;
	}

	public String getStr5() {
		return str5;
	}

	public void setStr5(String str5) {
		this.str5 = str5;
	}

	public File getImgFile1() {
		return imgFile1;
	}

	public void setImgFile1(File imgFile1) {
		this.imgFile1 = imgFile1;
	}

	public File getImgFile2() {
		return imgFile2;
	}

	public void setImgFile2(File imgFile2) {
		this.imgFile2 = imgFile2;
	}

	/**
	 * license, health and house are separate File slots from imgFile1 and imgFile2, each set and
	 * read on its own.
	 */
	public File getLicense() {
		return license;
	}

	public void setLicense(File license) {
		this.license = license;
	}

	public File getHealth() {
		return health;
	}

	public void setHealth(File health) {
		this.health = health;
	}

	public File getHouse() {
		return house;
	}

	public void setHouse(File house) {
		this.house = house;
	}
}
