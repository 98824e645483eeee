/*
 * Holds the metadata of one app version as a plain bean with accessors and a toString: id, number,
 * name, description, date, download location, package name and force flag. It is not Parcelable.
 */
package com.talviren.kitchen.dto;

public class VersionDto {

	private Integer versionId;

	private String versionNo;

	private String versionDesc;

	/**
	 * Boxed Long, so it may be null; unboxing getVersionDate() into a long would then throw
	 * NullPointerException.
	 */
	private Long versionDate;

	private String versionUrl;

	private String packageName;

	private String versionName;

	/**
	 * Kept as a String rather than a boolean, so it holds whatever text was set, and null when
	 * unset.
	 */
	private String isForce;

	public String getIsForce() {
		return this.isForce;
	}

	public String getPackageName() {
		return this.packageName;
	}

	public Long getVersionDate() {
		return this.versionDate;
	}

	public String getVersionDesc() {
		return this.versionDesc;
	}

	public Integer getVersionId() {
		return this.versionId;
	}

	public String getVersionName() {
		return this.versionName;
	}

	public String getVersionNo() {
		return this.versionNo;
	}

	public String getVersionUrl() {
		return versionUrl;
	}

	public void setIsForce(String isForce) {
		this.isForce = isForce;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setVersionDate(Long versionDate) {
		this.versionDate = versionDate;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public void setVersionId(Integer versionId) {
		this.versionId = versionId;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setVersionNo(String versionNo) {
		this.versionNo = versionNo;
	}

	public void setVersionUrl(String versionUrl) {
		this.versionUrl = versionUrl;
	}

	@Override
	public String toString() {
		return "VersionDto [versionId=" + versionId + ", versionNo="
				+ versionNo + ", versionDesc=" + versionDesc
				+ ", versionDate=" + versionDate + ", versionUrl=" + versionUrl
				+ ", packageName=" + packageName + ", versionName="
				+ versionName + ", isForce=" + isForce + "]";
	}

}
