/*
 * Feeds the evaluation list one row per entry of the activity's goods list, reading that list
 * directly so the count and items follow it. getView inflates a row only when no recycled view is
 * given and keeps the row's holder as the view tag. It then sets the goods name and attaches
 * comment, key, rating and reset listeners built with the row position.
 */
package com.talviren.kitchen.order;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talviren.kitchen.R;
import com.talviren.kitchen.dto.OrderGoodsDto;

public class EvaluationActivity$EvaluateAdapter extends BaseAdapter {
  final EvaluationActivity activity;
  KeyEvent keyEvent = new KeyEvent(0, 0);

  /**
   * Indexes the activity's goods list directly; an index outside it throws as List.get does.
   */
  public OrderGoodsDto getGoodsAt(int i) {
    return activity.goods.get(i);
  }

  LayoutInflater inflater;

  public EvaluationActivity$EvaluateAdapter(EvaluationActivity activity, Context context) {
    this.activity = activity;
    inflater = LayoutInflater.from(context);
  }

  @Override
  public int getCount() {
    return activity.goods.size();
  }

  @Override
  public Object getItem(int i) {
    return getGoodsAt(i);
  }

  @Override
  public long getItemId(int i) {
    // The row position doubles as the id.
    return i;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    EvaluationActivity$EvaluateAdapter$ViewHolder holder;
    // A recycled view already carries its holder in the tag, so inflating and binding happen once
    // per row view.
    if (view == null) {
      view = inflater.inflate(R.layout.view_evaluation_item, viewGroup, false);
      holder = new EvaluationActivity$EvaluateAdapter$ViewHolder(this, view);
      view.setTag(holder);
    } else {
      holder = (EvaluationActivity$EvaluateAdapter$ViewHolder) view.getTag();
    }
    OrderGoodsDto goods = getGoodsAt(position);
    holder.mGoodsName.setText(goods.getGoodsName());

    holder.mContent.addTextChangedListener(new ContentTextWatcher(this, holder.mContent));

    // Listeners are rebuilt on every call because a recycled holder may now show a different
    // position.
    holder.mContent.setOnKeyListener(new EvaluateKeyListener(this, position));
    holder.mRatingBar.setOnRatingBarChangeListener(new EvaluateRatingListener(this, position));
    holder.mEvaluationAgain.setOnClickListener(new EvaluateResetClickListener(this, position, holder.mRatingBar, holder.mContent));
    return view;
  }
}
