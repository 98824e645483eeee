/*
 * Response that holds an int named orderDto; if it is never set, it reads as 0.
 */
package com.talviren.kitchen.resp;

public class OrderIdResponse extends BaseResponse {
	
	private int orderDto;

	public int getOrderDto() {
		return orderDto;
	}

	public void setOrderDto(int orderDto) {
		this.orderDto = orderDto;
	}

	@Override
	public String toString() {
		// The base fields are private, so they are read through getters.
		return "OrderIdResponse [orderDto=" + orderDto + ", getReMsg()=" + getReMsg() + ", getReCode()=" + getReCode()
				+ "]";
	}

}
