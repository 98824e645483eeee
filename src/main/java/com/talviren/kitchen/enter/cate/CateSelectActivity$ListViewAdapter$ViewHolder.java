package com.talviren.kitchen.enter.cate;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

/**
 * Caches one row's name view and is stored as that row's tag.
 */
public class CateSelectActivity$ListViewAdapter$ViewHolder {
  @Bind(2131165657) TextView mName;

  final CateSelectActivity$ListViewAdapter adapter;

  public CateSelectActivity$ListViewAdapter$ViewHolder(CateSelectActivity$ListViewAdapter adapter, View view) {
    this.adapter = adapter;
    ButterKnife.bind(this, view);
  }
}
