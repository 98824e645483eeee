package com.talviren.kitchen.view;

/**
 * 商品操作对话框（FoodsEditDialog）的选择回调：查看、编辑、下架、删除。
 */
public interface SlideCallback {
	/** 查看 */
	void onSelectSee();

	/** 编辑 */
	void onSelectEdit();

	/** 下架 */
	void onSelectShelve();

	/** 删除 */
	void onSelectDelete();
}
