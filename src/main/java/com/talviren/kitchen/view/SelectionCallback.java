package com.talviren.kitchen.view;

/**
 * 选择项回调。<br>
 *
 */
public interface SelectionCallback {
	/**
	 * 选择项。
	 * @param selectionIndexs 选中的项
	 */
	void onItemsSelected(String[] selectionIndexs);
}
