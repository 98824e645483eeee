/*
 * Clears one evaluation row by zeroing its rating and emptying its comment in the activity's
 * arrays, then resets that row's RatingBar and EditText to match.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

/**
 * 监听重置按钮
 *
 */
class EvaluateResetClickListener implements View.OnClickListener {
	final int position;
	final RatingBar ratingBar;
	final EditText contentEdit;
	final EvaluationActivity$EvaluateAdapter adapter;

	public EvaluateResetClickListener(EvaluationActivity$EvaluateAdapter adapter, int position, RatingBar ratingBar, EditText contentEdit) {
		this.adapter = adapter;
		this.position = position;
		this.ratingBar = ratingBar;
		this.contentEdit = contentEdit;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.levels[position] = 0;
		adapter.activity.comments[position] = "";
		ratingBar.setRating(0);
		// setText changes the text without any key event, so EvaluateKeyListener does not rewrite
		// the comment here.
		contentEdit.setText("");
	}
}
