/*
 * Response carrying a list of goods; the list is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsDto;
import java.util.List;

/**
 * 食物列表
 */
public class GoodsListResponse extends BaseResponse {

	private List<GoodsDto> goodsList;

	public List<GoodsDto> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsDto> goodsList) {
		this.goodsList = goodsList;
	}
}
