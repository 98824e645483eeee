/*
 * TextWatcher that acts only once an edit is complete. The before and during callbacks are left
 * empty on purpose.
 */
package com.talviren.kitchen.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 监听评论输入：软键盘输入不产生按键事件，所以每次文字变化后向输入框派发适配器的 keyEvent，
 * 由输入框的 EvaluateKeyListener 把内容写入 comments。
 */
class ContentTextWatcher implements TextWatcher {
	final EvaluationActivity$EvaluateAdapter adapter;
	private final EditText contentEdit;

	ContentTextWatcher(EvaluationActivity$EvaluateAdapter adapter, EditText contentEdit) {
		this.adapter = adapter;
		this.contentEdit = contentEdit;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The same adapter keyEvent is sent after every change, including deletions, so the key
		// listener runs once per edit whatever changed.
		contentEdit.dispatchKeyEvent(adapter.keyEvent);
	}
}
