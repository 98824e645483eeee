/*
 * Holds one trade record, a dealTime long and a money double, with getters, setters and a
 * toString; both are 0 when unset.
 */
package com.talviren.kitchen.dto;

public class TradeDto {
	
	private long dealTime;

	private double money;

	public long getDealTime() {
		return this.dealTime;
	}

	public double getMoney() {
		return this.money;
	}

	public void setDealTime(long dealTime) {
		this.dealTime = dealTime;
	}

	public void setMoney(double money) {
		this.money = money;
	}

	@Override
	public String toString() {
		return "TradeDto [dealTime=" + dealTime + ", money=" + money + "]";
	}

}
