package com.talviren.kitchen.widget;

/**
 * 选项对话框（ActionDialog）的回调：第一项、第二项、取消。
 */
public interface ChatDialogListener {
	/** 点击第一项 */
	void onFirstOptionClick();

	/** 点击第二项 */
	void onSecondOptionClick();

	/** 点击取消 */
	void onCancelClick();
}
