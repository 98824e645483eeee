/*
 * Binds listViewAdapter.ViewHolder's distance icon and category text view from a row view through
 * findRequiredView, which fails for an absent id, and unbind nulls both. ButterKnife.bind in that
 * holder's constructor runs this for each newly inflated row.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class OrderFragment$listViewAdapter$ViewHolder$$ViewBinder<T extends OrderFragment.listViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mDistanceIv, "field 'mDistanceIv'");
    target.mDistanceIv = finder.castView(view, R.id.mDistanceIv, "field 'mDistanceIv'");
    view = finder.findRequiredView(source, R.id.foods_type_tv, "field 'foods_type_tv'");
    target.foods_type_tv = finder.castView(view, R.id.foods_type_tv, "field 'foods_type_tv'");
  }

  @Override public void unbind(T target) {
    target.mDistanceIv = null;
    target.foods_type_tv = null;
  }
}
