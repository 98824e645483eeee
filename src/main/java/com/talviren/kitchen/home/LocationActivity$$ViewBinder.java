/*
 * Wires LocationActivity's views and click handlers. bind looks up each required view by id in the
 * source and casts it into the matching target field. For the list, the location text, the GPS row
 * and the back image, it also attaches a listener that forwards to the target method of the same
 * name. unbind clears the six fields. bind must run before any of these fields are read, and it is
 * reached through ButterKnife.bind in initViews.
 */
package com.talviren.kitchen.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LocationActivity$$ViewBinder<T extends LocationActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error instead of returning null when the id is missing, and
    // the description string names the field and method in that error.
    view = finder.findRequiredView(source, 2131165528, "field 'listview' and method 'listViewItemClick'");
    target.listview = finder.castView(view, 2131165528, "field 'listview'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // All four item-click arguments are passed through unchanged to the activity's handler.
          target.listViewItemClick(p0, p1, p2, p3);
        }
      });
    view = finder.findRequiredView(source, 2131165497, "field 'search'");
    target.search = finder.castView(view, 2131165497, "field 'search'");
    view = finder.findRequiredView(source, 2131165526, "field 'set_location' and method 'set_location'");
    target.set_location = finder.castView(view, 2131165526, "field 'set_location'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls set_location once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.set_location();
        }
      });
    view = finder.findRequiredView(source, 2131165527, "field 'receiving_address_tittle'");
    target.receiving_address_tittle = finder.castView(view, 2131165527, "field 'receiving_address_tittle'");
    view = finder.findRequiredView(source, 2131165310, "field 'gps_location' and method 'gps_location'");
    target.gps_location = finder.castView(view, 2131165310, "field 'gps_location'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.gps_location();
        }
      });
    view = finder.findRequiredView(source, 2131165274, "field 'back' and method 'back'");
    target.back = finder.castView(view, 2131165274, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Only the fields are cleared, and the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.listview = null;
    target.search = null;
    target.set_location = null;
    target.receiving_address_tittle = null;
    target.gps_location = null;
    target.back = null;
  }
}
