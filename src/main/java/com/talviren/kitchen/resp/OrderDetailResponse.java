/*
 * Response carrying one order's details; the order is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.OrderDto;

/**
 * 订单详情
 */
public class OrderDetailResponse extends BaseResponse {

	private OrderDto orderDto;

	public OrderDto getOrderDto() {
		return orderDto;
	}

	public void setOrderDto(OrderDto orderDto) {
		this.orderDto = orderDto;
	}
}
