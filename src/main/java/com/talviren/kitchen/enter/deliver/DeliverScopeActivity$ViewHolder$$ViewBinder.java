/*
 * Fills the single distance label of a list-row holder from its row view and clears it on unbind.
 * The lookup throws if the row layout lacks that view.
 */
package com.talviren.kitchen.enter.deliver;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DeliverScopeActivity$ViewHolder$$ViewBinder<T extends DeliverScopeActivity$ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165827, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, 2131165827, "field 'tvDistance'");
  }

  @Override
  public void unbind(T target) {
    target.tvDistance = null;
  }
}
