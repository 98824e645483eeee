/*
 * Response holding the id of newly created goods; the id is 0 until set.
 */
package com.talviren.kitchen.resp;

/**
 * 新食物的id
 */
public class GoodsIdResponse extends BaseResponse {

	private int goodsId;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}
}
