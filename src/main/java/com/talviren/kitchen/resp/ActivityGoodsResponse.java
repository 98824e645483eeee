/*
 * Response carrying the goods list of an activity; the list is null until set.
 */
package com.talviren.kitchen.resp;

import com.talviren.kitchen.dto.GoodsDto;
import java.util.List;

/**
 * 活动食物列表
 */
public class ActivityGoodsResponse extends BaseResponse {

	private List<GoodsDto> goodsList;

	public List<GoodsDto> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsDto> goodsList) {
		this.goodsList = goodsList;
	}
}
