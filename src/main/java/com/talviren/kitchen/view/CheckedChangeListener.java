package com.talviren.kitchen.view;

/**
 * 选择改变事件监听器。<br>
 * 
 */
public interface CheckedChangeListener {
	/**
	 * 选中状态改变事件。<br>
	 * 			正如只开关状态：关或者开。
     */
	void onCheckedChanged(boolean isChecked);
}
