/*
 * Caches the name text view of one province row, so recycled rows skip the lookup;
 * ListViewProvinceAdapter keeps each holder as its row's tag and fills it in getView.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

class ProvinceFragment$ListViewProvinceAdapter$ViewHolder {
  @Bind(R.id.foods_type_tv) TextView foods_type_tv;
  final ProvinceFragment$ListViewProvinceAdapter adapter;

  public ProvinceFragment$ListViewProvinceAdapter$ViewHolder(ProvinceFragment$ListViewProvinceAdapter adapter, View view) {
    ButterKnife.bind(this, view);
    this.adapter = adapter;
  }
}
