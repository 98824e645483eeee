/*
 * Caches the name text view of one category row, so getView can reuse it through the row's tag
 * instead of searching the row again.
 */
package com.talviren.kitchen.enter.cate;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import com.talviren.kitchen.R;

public class CateSelectActivity$ListViewAdapter$ViewHolder {
  @Bind(R.id.name) TextView mName;

  final CateSelectActivity$ListViewAdapter adapter;

  public CateSelectActivity$ListViewAdapter$ViewHolder(CateSelectActivity$ListViewAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
