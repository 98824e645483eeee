/*
 * Binds MyCollectionActivity's pull-to-refresh list by id and attaches listener objects that
 * forward clicks on back and home to the activity. unbind nulls only the list field.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity>
    implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    target.listview = finder.castView((View) finder.findRequiredView(source, R.id.collection_listview, "field 'listview'"), R.id.collection_listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.back, "method 'backButton'");
    view.setOnClickListener(
      new MyCollectionBackListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.home, "method 'homeButton'");
    view.setOnClickListener(
      new MyCollectionHomeListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
