/*
 * Binds WriteTheAddressActivity's views and click handlers. bind looks up each required view by
 * its numeric id, casts it into the matching field, and attaches a debounced listener for the
 * back_iv, next, area_rl and city_select views that calls the activity method of the same purpose.
 * unbind nulls the same seven fields so the activity stops holding the views.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WriteTheAddressActivity$$ViewBinder<T extends WriteTheAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error message.
    view = finder.findRequiredView(source, 2131165732, "field 'area'");
    target.area = finder.castView(view, 2131165732, "field 'area'");
    view = finder.findRequiredView(source, 2131165274, "field 'back_iv' and method 'back_iv'");
    target.back_iv = finder.castView(view, 2131165274, "field 'back_iv'");
    // The anonymous listener captures target, which is why bind declares that parameter final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back_iv();
      }
    });
    view = finder.findRequiredView(source, 2131165734, "field 'receiving_address_real'");
    target.receiving_address_real = finder.castView(view, 2131165734, "field 'receiving_address_real'");
    view = finder.findRequiredView(source, 2131165728, "field 'next' and method 'next'");
    target.next = finder.castView(view, 2131165728, "field 'next'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.next();
      }
    });
    // The area_rl row calls area(), which opens the area picker only after a city has been chosen.
    view = finder.findRequiredView(source, 2131165731, "field 'area_rl' and method 'area'");
    target.area_rl = finder.castView(view, 2131165731, "field 'area_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.area();
      }
    });
    view = finder.findRequiredView(source, 2131165730, "field 'city'");
    target.city = finder.castView(view, 2131165730, "field 'city'");
    // Clicking the city row calls city_select(), which opens the city picker for a result.
    view = finder.findRequiredView(source, 2131165729, "field 'city_select' and method 'city_select'");
    target.city_select = finder.castView(view, 2131165729, "field 'city_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.city_select();
      }
    });
  }

  /**
   * Only the fields are cleared; the seven assignments match the seven views bound above.
   */
  @Override public void unbind(T target) {
    target.area = null;
    target.back_iv = null;
    target.receiving_address_real = null;
    target.next = null;
    target.area_rl = null;
    target.city = null;
    target.city_select = null;
  }
}
