/*
 * Copies the trimmed text of one evaluation row's EditText into the activity's comments array on
 * each key event, then logs the stored value.
 */
package com.talviren.kitchen.order;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.android.common.logging.Log;

/**
 * 监听评论键盘
 *
 */
class EvaluateKeyListener implements View.OnKeyListener {
	private final int position;
	final EvaluationActivity$EvaluateAdapter adapter;

	EvaluateKeyListener(EvaluationActivity$EvaluateAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		EditText editText = (EditText) v;
		String content = editText.getText().toString().trim();
		if (content != null) {
			adapter.activity.comments[position] = content;
		}
		Log.d("EvaluationActivity", "评论内容：content=" + adapter.activity.comments[position]);
		// Returning false leaves the key unconsumed so the EditText still handles it; onKey fires
		// on both key down and key up, so the up event reads text that includes the key.
		return false;
	}

}
