/*
 * Binds the row holder's foods_type_tv field to the view with that id inside an inflated
 * foods_type_item row and clears it on unbind; the holder's constructor starts this binding.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class ProvinceFragment$ListViewProvinceAdapter$ViewHolder$$ViewBinder<T extends ProvinceFragment$ListViewProvinceAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165847, "field 'foods_type_tv'");
    target.foods_type_tv = finder.castView(view, 2131165847, "field 'foods_type_tv'");
  }

  @Override public void unbind(T target) {
    target.foods_type_tv = null;
  }
}
