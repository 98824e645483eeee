/*
 * Binds a merchant info card's name text, icon image and address text onto the holder's fields by
 * looking each view up in the source and casting it. unbind clears all three again.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DetermineLocationActivity$InfoViewHolder$$ViewBinder<T extends DetermineLocationActivity$InfoViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165893, "field 'mNameTv'");
    // Each pair of calls uses one id, so a lookup and its cast always refer to the same view.
    target.mNameTv = finder.castView(view, 2131165893, "field 'mNameTv'");
    view = finder.findRequiredView(source, 2131165892, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, 2131165892, "field 'mIconIv'");
    view = finder.findRequiredView(source, 2131165894, "field 'mAddrTv'");
    target.mAddrTv = finder.castView(view, 2131165894, "field 'mAddrTv'");
  }

  @Override public void unbind(T target) {
    target.mNameTv = null;
    target.mIconIv = null;
    target.mAddrTv = null;
  }
}
