/*
 * Caches the price, checkbox, picture and name views of one goods row so a recycled row is
 * refilled without new lookups; the constructor keeps the owning adapter and binds the four fields
 * from the row view.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;
import com.talviren.kitchen.view.RoundImageView;

final class ActivitsAddActivity$ActivitysAddAdapter$ViewHolder {
  @Bind(R.id.price) TextView tvPrice;
  @Bind(R.id.checkbox) CheckBox checkbox;
  @Bind(R.id.riv_pic) RoundImageView rivPic;
  @Bind(R.id.name) TextView tvName;
  final ActivitsAddActivity$ActivitysAddAdapter adapter;

  public ActivitsAddActivity$ActivitysAddAdapter$ViewHolder(ActivitsAddActivity$ActivitysAddAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
