package com.talviren.kitchen.view;

/**
 * Receives the position of the item that became selected.
 */
public interface PositionCallback {
	/**
	 * 选中具体的项
	 * @param position 位置
	 */
	void onPositionSelected(int position);
}
