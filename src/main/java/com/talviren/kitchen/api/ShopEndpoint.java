/*
 * Lists the server paths for the shop, goods, merchant and order requests that ShopApi posts. Each
 * path is a relative string beginning with /client/, which ShopApi appends to its base URL.
 */
package com.talviren.kitchen.api;

/**
 * 商家接口描述，供ShopApi使用
 */
public enum ShopEndpoint {
	/** 首页*/
	INDEX("/client/index"),

	/** 活动对应的商品列表*/
	ACTIVTIY_GOODS_LIST("/client/activity/goods"),

	/** 商品分类*/
	GOODS_CATALOG("/client/catalog"),

	/** 商品*/
	GOODS_LIST("/client/catalog/goods"),

	/**商品详情*/
	GOODS_DETAIL("/client/goods/detail"),

	/**商品评论*/
	GOODS_COMMENT("/client/goods/comment"),

	/** 商家详情*/
	MERCHANT_DETAIL("/client/mechant"),

	/**商家商品*/
	MERCHANT_GOODS("/client/mechant/goods"),

	/**添加订单*/
	ADD_ORDER("/client/goods/order/add"),

	/**订单详情 */
	ORDER_DTAIL("/client/goods/order"),

	/**付款*/
	ORDER_PAY("/client/goods/order/pay"),

	/**确认收货*/
	SUBMIT_GAIN_GOODS("/client/goods/order/submit"),

	/**删除订单*/
	DELETE_ORDER("/client/order/delete"),

	/**订单评论*/
	COMMENT_ORDER("/client/goods/order/comment"),

	/**用户订单列表*/
	USER_ORDER_LIST("/client/user/order/"),

	/**商家列表*/
	MERCHANT_LIST("/client/merchant/list"),

	/**商家订单列表*/
	ORDER_LIST_FOR_MERCHANT("/client/merchant/order"),


	/**取消订单 */
	CANCEL_ORDER("/client/order/cancel")

	;

	/**
	 * Fixed at construction. USER_ORDER_LIST keeps its trailing slash, so the URL posted for it
	 * ends in /client/user/order/.
	 */
	private final String path;

	ShopEndpoint(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}
}
