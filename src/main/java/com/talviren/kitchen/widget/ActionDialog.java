/*
 * A dialog anchored to the bottom of the screen. The constructor inflates dialog_action, fills the
 * three option TextViews and makes this dialog their click listener, then pins the window to the
 * bottom at full width. The four listener setters all store the same single ChatDialogListener,
 * and onClick routes each click by view id.
 */
package com.talviren.kitchen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.talviren.kitchen.R;

/**
 * 底部弹出的选项对话框：两个选项和一个取消按钮，依次显示构造时给的三段文字。
 * 点击结果交给 ChatDialogListener；没有设置监听时，点击只关闭对话框。
 */
public class ActionDialog extends Dialog implements View.OnClickListener {

	private ChatDialogListener listener;

	public ActionDialog(Context context, int theme, String first, String second, String cancel) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_action);
		TextView firstView = (TextView) findViewById(R.id.tv_first_option);
		TextView secondView = (TextView) findViewById(R.id.tv_second_option);
		TextView cancelView = (TextView) findViewById(R.id.tv_cancel_option);
		firstView.setText(first);
		secondView.setText(second);
		cancelView.setText(cancel);
		firstView.setOnClickListener(this);
		secondView.setOnClickListener(this);
		cancelView.setOnClickListener(this);

		// The window is adjusted after setContentView, so the layout fills the width and sits at
		// the bottom edge.
		Window window = getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
	}

	/**
	 * All setters funnel here, so whichever one is called last decides the listener.
	 */
	public void setOnOptionSelectedListener(ChatDialogListener listener) {
		this.listener = listener;
	}

	public void setOnActionListener(ChatDialogListener listener) {
		setOnOptionSelectedListener(listener);
	}

	public void setDialogListener(ChatDialogListener listener) {
		setOnOptionSelectedListener(listener);
	}

	public void setOnActionClickListener(ChatDialogListener listener) {
		setOnOptionSelectedListener(listener);
	}

	@Override
	public void onClick(View v) {
		// Without a listener, any option just closes the dialog.
		if (listener == null) {
			dismiss();
			return;
		}
		// With a listener set, this method never dismisses; the dialog stays open unless the
		// listener closes it.
		int id = v.getId();
		if (id == R.id.tv_first_option) {
			listener.onFirstOptionClick();
		} else if (id == R.id.tv_second_option) {
			listener.onSecondOptionClick();
		} else {
			listener.onCancelClick();
		}
	}
}
