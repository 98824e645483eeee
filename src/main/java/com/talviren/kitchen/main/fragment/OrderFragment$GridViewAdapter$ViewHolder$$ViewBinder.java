/*
 * Binds the grid cell holder's image and text views by id from the source view, and is run when
 * GridViewAdapter.ViewHolder calls ButterKnife.bind. findRequiredView fails when either id is
 * absent, and unbind clears both fields.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class OrderFragment$GridViewAdapter$ViewHolder$$ViewBinder<T extends OrderFragment.GridViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.food_iv, "field 'food_iv'");
    target.food_iv = finder.castView(view, R.id.food_iv, "field 'food_iv'");
    view = finder.findRequiredView(source, R.id.food_tv, "field 'food_tv'");
    target.food_tv = finder.castView(view, R.id.food_tv, "field 'food_tv'");
  }

  @Override public void unbind(T target) {
    target.food_iv = null;
    target.food_tv = null;
  }
}
