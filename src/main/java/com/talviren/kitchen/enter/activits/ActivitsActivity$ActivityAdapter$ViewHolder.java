/*
 * Holds the three views of one activity row so getView can refill a recycled row without looking
 * them up again; the constructor keeps the adapter and binds the fields from the given row view.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;
import com.talviren.kitchen.view.RoundImageView;

class ActivitsActivity$ActivityAdapter$ViewHolder {
  @Bind(R.id.riv_pic) RoundImageView riv_pic;
  @Bind(R.id.name) TextView tv_name;
  @Bind(R.id.description) TextView tv_description;
  final ActivitsActivity$ActivityAdapter adapter;

  public ActivitsActivity$ActivityAdapter$ViewHolder(ActivitsActivity$ActivityAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
