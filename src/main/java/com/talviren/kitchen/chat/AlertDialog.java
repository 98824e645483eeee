/*
 * Activity shown as a dialog that reports the user's choice through its result. The caller sends
 * title, msg, cancel and position extras. OK returns RESULT_OK with the same position. The cancel
 * button or any other close leaves the default cancelled result.
 */
package com.talviren.kitchen.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talviren.kitchen.R;

/**
 * 确认框页面：显示标题和内容（extras "title"、"msg"），"cancel"为true时有取消按钮。
 * 确定时返回RESULT_OK，并带回"position"。
 */
public class AlertDialog extends Activity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 以对话框的样式显示
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
		// setTheme runs before super.onCreate so the dialog theme is in place when the window is
		// built.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alert_dialog);
		TextView titleView = (TextView) findViewById(R.id.title);
		TextView msgView = (TextView) findViewById(R.id.alert_message);
		Button okButton = (Button) findViewById(R.id.btn_ok);
		Button cancelButton = (Button) findViewById(R.id.btn_cancel);

		String title = getIntent().getStringExtra("title");
		String msg = getIntent().getStringExtra("msg");
		boolean isCanceTitle = getIntent().getBooleanExtra("cancel", false);
		// -1 stands for a caller that sent no position, and it is sent back unchanged.
		position = getIntent().getIntExtra("position", -1);

		if (title != null) {
			titleView.setText(title);
		} else {
			// Without a title the view is removed, so no empty header takes space.
			titleView.setVisibility(View.GONE);
		}
		if (msg != null) {
			msgView.setText(msg);
		}
		cancelButton.setVisibility(isCanceTitle ? View.VISIBLE : View.GONE);

		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK, new Intent().putExtra("position", position));
				finish();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
