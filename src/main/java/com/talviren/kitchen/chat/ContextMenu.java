/*
 * Dialog-styled activity with actions for a long-pressed chat message. The caller passes the
 * message type as an EMMessage.Type ordinal plus a position. Copy returns result code 1 and delete
 * returns 2, each with that position.
 */
package com.talviren.kitchen.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talviren.kitchen.R;
import com.easemob.chat.EMMessage;

/**
 * 消息长按菜单：文字可复制和删除，图片、语音只能删除。
 * 复制返回结果1，删除返回结果2，都带回"position"。
 */
public class ContextMenu extends Activity {
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 以对话框的样式显示
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
		super.onCreate(savedInstanceState);
		int type = getIntent().getIntExtra("type", -1);
		position = getIntent().getIntExtra("position", -1);
		// Text gets a copy button and image has its own layout. Every other type, including a
		// missing type (-1), uses the voice layout.
		if (type == EMMessage.Type.TXT.ordinal()) {
			setContentView(R.layout.context_menu_for_text);
			findViewById(R.id.copy).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					copy(v);
				}
			});
		} else if (type == EMMessage.Type.IMAGE.ordinal()) {
			setContentView(R.layout.context_menu_for_image);
		} else {
			setContentView(R.layout.context_menu_for_voice);
		}
		// Each of the three layouts must contain a delete view, because this listener is attached
		// whichever layout was chosen.
		findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				delete(v);
			}
		});
	}

	public void copy(View view) {
		setResult(1, new Intent().putExtra("position", position));
		finish();
	}

	public void delete(View view) {
		setResult(2, new Intent().putExtra("position", position));
		finish();
	}
}
