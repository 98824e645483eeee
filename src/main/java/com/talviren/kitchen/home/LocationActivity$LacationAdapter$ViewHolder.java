/*
 * Caches the address text view of one address_item row, so a recycled row can be filled without
 * another view lookup; the adapter stores each holder as its row's tag.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

final class LocationActivity$LacationAdapter$ViewHolder {
  @Bind(R.id.address_tv) TextView address_tv;
  final LocationActivity$LacationAdapter adapter;

  public LocationActivity$LacationAdapter$ViewHolder(LocationActivity$LacationAdapter adapter, View view) {
    ButterKnife.bind(this, view);
    this.adapter = adapter;
  }
}
