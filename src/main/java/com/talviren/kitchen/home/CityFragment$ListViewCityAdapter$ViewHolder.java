/*
 * Holds the text view of one city row. Binding in the constructor sets it before the adapter tags
 * the row with the holder.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talviren.kitchen.R;

class CityFragment$ListViewCityAdapter$ViewHolder {
    @Bind(R.id.foods_type_tv)
    TextView foods_type_tv;

    final CityFragment$ListViewCityAdapter adapter;

    public CityFragment$ListViewCityAdapter$ViewHolder(CityFragment$ListViewCityAdapter adapter, View view) {
        this.adapter = adapter;
        ButterKnife.bind(this, view);
    }
}
