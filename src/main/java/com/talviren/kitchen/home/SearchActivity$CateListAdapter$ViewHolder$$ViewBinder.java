/*
 * Binds the three views of a search result row into the ViewHolder's fields by view id.
 * ButterKnife.bind in the holder's constructor reaches this class, and unbind clears the same
 * three fields.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchActivity$CateListAdapter$ViewHolder$$ViewBinder<T extends com.talviren.kitchen.home.SearchActivity$CateListAdapter$ViewHolder> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165589, "field 'mName'");
    target.mName = finder.castView(view, 2131165589, "field 'mName'");
    view = finder.findRequiredView(source, 2131165468, "field 'mHeadImg'");
    target.mHeadImg = finder.castView(view, 2131165468, "field 'mHeadImg'");
    view = finder.findRequiredView(source, 2131165876, "field 'mUserName'");
    target.mUserName = finder.castView(view, 2131165876, "field 'mUserName'");
  }

  @Override public void unbind(T target) {
    target.mName = null;
    target.mHeadImg = null;
    target.mUserName = null;
  }
}
