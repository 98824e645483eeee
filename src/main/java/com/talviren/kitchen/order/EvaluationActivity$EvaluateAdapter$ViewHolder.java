/*
 * Holds the rating bar, goods name, reset text and comment box of one evaluation row. The
 * constructor binds them from the row view, so the adapter can reuse them when that row view is
 * recycled.
 */
package com.talviren.kitchen.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class EvaluationActivity$EvaluateAdapter$ViewHolder {
  final EvaluationActivity$EvaluateAdapter adapter;
  @Bind(R.id.commonvalue) RatingBar mRatingBar;
  @Bind(R.id.goods_name) TextView mGoodsName;
  @Bind(R.id.again) TextView mEvaluationAgain;
  @Bind(R.id.commontext) EditText mContent;

  public EvaluationActivity$EvaluateAdapter$ViewHolder(EvaluationActivity$EvaluateAdapter adapter, View item) {
    this.adapter = adapter;
    ButterKnife.bind(this, item);
  }
}
