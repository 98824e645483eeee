/*
 * A TextView that opens a multi-choice picker when clicked. setItems installs a
 * MultiChoiceClickListener built from this view, the items and the callback. The constructors add
 * nothing to TextView.
 */
package com.talviren.kitchen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选下拉框：点击弹出勾选对话框（MultiChoiceClickListener），确认后把选中项用逗号连起来显示，
 * 并把选中的序号交给 SelectionCallback。
 */
public class MySpinner extends TextView {

	/** 第 i 项勾选时为 String.valueOf(i)，否则为 null */
	String[] selectedIndexes;
	/** 按勾选先后记录的序号 */
	List<Integer> selectedPositions = new ArrayList<Integer>();

	public MySpinner(Context context) {
		super(context);
	}

	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 设置可选项和选择回调
	 */
	public void setItems(String[] items, SelectionCallback callback) {
		// A second call replaces the click listener. selectedIndexes and selectedPositions are not
		// reset here.
		setOnClickListener(new MultiChoiceClickListener(this, items, callback));
	}
}
