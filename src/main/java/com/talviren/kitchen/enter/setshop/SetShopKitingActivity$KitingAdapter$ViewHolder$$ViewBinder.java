/*
 * Fills the four TextViews of one record row's holder by looking each one up in the row view
 * passed as source. findRequiredView throws if the row layout lacks any of the ids. No click
 * listeners are set, and unbind nulls the same four fields.
 */
package com.talviren.kitchen.enter.setshop;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class SetShopKitingActivity$KitingAdapter$ViewHolder$$ViewBinder<T extends SetShopKitingActivity$KitingAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_opration, "field 'mOpration'");
    target.mOpration = finder.castView(view, R.id.tv_opration, "field 'mOpration'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'mSum'");
    target.mSum = finder.castView(view, R.id.tv_sum, "field 'mSum'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_pos, "field 'mPos'");
    target.mPos = finder.castView(view, R.id.tv_pos, "field 'mPos'");
  }

  @Override public void unbind(T target) {
    target.mOpration = null;
    target.mSum = null;
    target.mTime = null;
    target.mPos = null;
  }
}
