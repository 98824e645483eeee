package com.talviren.kitchen.order;

import android.util.Log;
import android.widget.RatingBar;

/**
 * 监听评论星星变动
 *
 */
class EvaluateRatingListener implements RatingBar.OnRatingBarChangeListener {
	final EvaluationActivity$EvaluateAdapter adapter;
	private final int position;

	EvaluateRatingListener(EvaluationActivity$EvaluateAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// A zero rating is stored too, so clearing the stars resets levels[position]. The reset
		// listener also writes 0.
		if (rating >= 0) {
			adapter.activity.levels[position] = (int) rating;
		}
		Log.d("EvaluationActivity", "星星数量:rating=" + rating + ",ratingBar=" + ratingBar.getRating());
	}

}
