/*
 * ButterKnife ViewBinder for HomeFragment.HeadViewList, run from its constructor. It fills
 * galleryview, dotLayout and multiFunctionMenu from the header view and routes menu item clicks to
 * multi_function_menu through HeadViewListItemClickListener.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.talviren.kitchen.R;

public class HomeFragment$HeadViewList$$ViewBinder<T extends HomeFragment.HeadViewList> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.galleryview, "field 'galleryview'");
    target.galleryview = finder.castView(view, R.id.galleryview, "field 'galleryview'");
    view = finder.findRequiredView(source, R.id.dotLayout, "field 'dotLayout'");
    target.dotLayout = finder.castView(view, R.id.dotLayout, "field 'dotLayout'");
    // Menu taps use an item-click listener, so the view found here must be an AdapterView; the
    // cast that attaches the listener fails otherwise.
    view = finder.findRequiredView(source, R.id.multi_function_menu, "field 'multiFunctionMenu' and method 'multi_function_menu'");
    target.multiFunctionMenu = finder.castView(view, R.id.multi_function_menu, "field 'multiFunctionMenu'");
    ((AdapterView<?>) view).setOnItemClickListener(new HeadViewListItemClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.galleryview = null;
    target.dotLayout = null;
    target.multiFunctionMenu = null;
  }
}
