/*
 * Binds the row holder's address_tv field to the view with that id inside an inflated row, and
 * clears it on unbind; the holder's constructor starts this through ButterKnife.bind.
 */
package com.talviren.kitchen.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LocationActivity$LacationAdapter$ViewHolder$$ViewBinder<T extends LocationActivity$LacationAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165335, "field 'address_tv'");
    target.address_tv = finder.castView(view, 2131165335, "field 'address_tv'");
  }

  @Override public void unbind(T target) {
    target.address_tv = null;
  }
}
