/*
 * Maps each kitchen, collection, activity, index and related client call to a fixed relative
 * server path through getPath; every path begins with /client/. Each constant carries one string
 * and the enum holds no other state.
 */
package com.talviren.kitchen.api;

/**
 * 我的厨房接口
 */
public enum KitchenEndpoint {

	/**首页和特色轮播图*/
	BANNER("/client/kitchen/intro"),

	/**普通用户申请入驻厨房*/
	USER_REGISTER_KITCHEN("/client/kitchen/register/user"),

	/**商家申请入驻厨房*/
	MERCHANT_REGISTER_KITCHEN("/client/kitchen/register/merchant"),

	/**商家设置*/
	STORE_SETTING("/client/kitchen/setting"),

	/**普通用户身份认证*/
	USER_REAL_NAME_AUTH("/client/kitchen/auth/user"),

	/**申请入驻厨房 --> 商家身份认证*/
	MERCHANT_REAL_NAME_AUTH("/client/kitchen/auth/merchant"),

	/**我的厨房*/
	KITCHEN_AUTH("/client/kitchen/auth"),

	/**提现申请*/
	WITHDRAW_APPLICATION("/client/kitchen/withdraw"),

	/**我的食物列表*/
	MINE_FOODS_LIST("/client/kitchen/goods"),

	/**我的食物列表排序*/
	MINE_FOODS_LIST_SORTING("/client/kitchen/goods/orders"),

	/**添加外卖配送时间*/
	DELIVERY("/client/kitchen/delivery"),

	/**修改基本信息*/
	MODIFY_INFO("/client/kitchen/modify"),

	/**添加食物*/
	ADD_FOODS("/client/kitchen/goods/add"),

	/**商家或食物收藏*/
	GOODS_COLLECTION("/client/goods/collection"),

	/**取消收藏*/
	CANCEL_COLLECTION("/client/goods/collection/cancel"),

	/**获取收藏列表*/
	COLLECTION_LIST("/client/goods/collections"),

	/**主页菜品推荐*/
	RECOMMAND_SETTING("/client/goods/recommand"),

	/**配送列表 */
	DELIVERY_LIST("/client/kitchen/delivery/list"),

	/**获取当前添加菜品id */
	GOODS_ID("/client/kitchen/goods/addType"),

	/**进入活动列表的接口*/
	ACTIVITY_LIST("/client/activity"),

	/**判断是否已参与活动*/
	IS_PARTICIPATE("/client/activity/judge"),

	/**参与活动接口*/
	PARTICIPATE("/client/activity/addGoods"),

	/**判断当前是否参加活动*/
	JUDGE_ADD_ACT_GOODS("/client/activity/judge"),

	/** 修改菜品分类和菜品学习方式**/
	EDIT_CATE_STUDY("/client/kitchen/goods/edit"),

	/** 删除菜品**/
	DELETE_CATE_STUDY("/client/kitchen/goods/delete"),

	/** 食物下架删除**/
	GOODS_DELETE("/client/kitchen/delete"),

	/** 首页商家搜索寻找接口**/
	SEARCH("/client/index/search"),

	/** 用户协议和厨房实现**/
	USER_AGREEMENT("/client/index/infor"),

	/** 快递地址列表**/
	GET_EXPRESS_ADD("/client/near/address"),

	/** 提现界面数据**/
	GET_MONEY("/client/kitchen/money"),

	/** 提现记录**/
	RECORD("/client/kitchen/money/info"),

	/** 折扣活动列表页面**/
	BANNER_LIST("/client/index/advertisement"),

	/** 活动内部联网**/
	ACTIVITY_INFO("/client/index/activity/info"),

	/** apk更新**/
	UPDATE("/client/version/update"),

	/** 没有开通厨房入口提示页面**/
	NOT_REGIST_KITCHEN("/client/apply/kitchen"),

	/** 物流信息**/
	LOGISTICS_COMPANY_LIST("/client/express/company"),

	/** 商家发货接口**/
	SEND_GOODS("/client/merchant/send"),

	/** H5接口**/
	PROMISE("/client/index/promise"),

	/** H5接口**/
	EXPLAIN("/client/index/explain"),

	/**
	 * The constant list ends with a comma before the semicolon, which Java allows, so a new
	 * constant can be added just above without editing the previous entry. IS_PARTICIPATE and
	 * JUDGE_ADD_ACT_GOODS both hold /client/activity/judge, so getPath returns the same value for
	 * them.
	 */
	;

	/**
	 * Set once in the constructor and never changed; it is relative, so a caller must put a host
	 * and base path in front of it before sending.
	 */
	private final String path;

	KitchenEndpoint(String path) {
		this.path = path;
	}

	/**
	 * Returns the stored path unchanged, e.g. /client/kitchen/goods for MINE_FOODS_LIST.
	 */
	public String getPath() {
		return path;
	}
}
