/*
 * Response carrying a user's order list; the list is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.OrderDto;
import java.util.List;

/**
 * 用户订单列表
 */
public class OrderListResponse extends BaseResponse {

	private List<OrderDto> orderList;

	public List<OrderDto> getOrderList() {
		return orderList;
	}

	public void setOrderList(List<OrderDto> orderList) {
		this.orderList = orderList;
	}
}
