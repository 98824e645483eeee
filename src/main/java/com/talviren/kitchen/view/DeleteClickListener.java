/*
 * Titleless dialog that shows MySpinner's multi-choice layout and closes when the user touches
 * outside it.
 */
package com.talviren.kitchen.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.talviren.kitchen.R;

/**
 * MySpinner 的勾选对话框：标题（兼作“完成”按钮）dialog_title 和列表 dialog_listView。
 */
class DeleteClickListener extends Dialog {
	/**
	 * Keeps the spinner this dialog belongs to.
	 */
	final MySpinner spinner;

	DeleteClickListener(MySpinner spinner, Context context) {
		super(context, R.style.MyDialog);
		this.spinner = spinner;
		// Must be called before setContentView; Android throws if a window feature is requested
		// after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_multi_choice);
		setCanceledOnTouchOutside(true);
	}
}
