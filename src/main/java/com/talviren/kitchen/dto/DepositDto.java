/*
 * Plain holder for one withdrawal record: transaction number, amount, merchant, account, status
 * and several timestamps. It has only accessors and toString and, unlike the other DTOs here, does
 * not implement Parcelable.
 */
package com.talviren.kitchen.dto;

/**
 * 可提现
 */
public class DepositDto {

	private String number;// 交易号
	/**
	 * The amount is a double, so sums of several values can pick up binary rounding error; for
	 * example, 0.1 + 0.2 gives 0.30000000000000004.
	 */
	private double money;// 提现金额
	private String merchantName;// 商家名字
	/**
	 * Times are boxed Long, so any of them may be null when not supplied and must be checked
	 * before unboxing.
	 */
	private Long applyTime;// 申请时间
	private Long dateTime;// 提现时间
	private String status;// 提现状态
	private String account;// 提现银行
	private Long abstractTime;// 摘要时间
	
	public Long getAbstractTime() {
		return abstractTime;
	}

	public void setAbstractTime(Long abstractTime) {
		this.abstractTime = abstractTime;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public Long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(Long applyTime) {
		this.applyTime = applyTime;
	}

	public Long getDateTime() {
		return dateTime;
	}

	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public double getMoney() {
		return money;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return "DepositDto [number=" + number + ", money=" + money + ", merchantName=" + merchantName
				+ ", applyTime=" + applyTime + ", dateTime=" + dateTime + ", abstractTime=" + abstractTime + ", status="
				+ status + ", account=" + account + "]";
	}
}
