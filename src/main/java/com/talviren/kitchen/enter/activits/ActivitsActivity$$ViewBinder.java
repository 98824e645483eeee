/*
 * Connects an ActivitsActivity to its layout: bind stores the list, gallery and dot container
 * views on the target and routes list item taps and header-back clicks to its methods through two
 * listener objects, and unbind nulls the three view fields.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class ActivitsActivity$$ViewBinder<T extends ActivitsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_activitys, "field 'listView' and method 'onItemClick'");
    target.listView = finder.castView(view, R.id.lv_activitys, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new ActivitsItemClickListener(this, target));
    target.galleryView = finder.castView(finder.findRequiredView(source, R.id.galleryView, "field 'galleryView'"), R.id.galleryView, "field 'galleryView'");
    target.dotLayout = finder.castView(finder.findRequiredView(source, R.id.dot_layout, "field 'dotLayout'"), R.id.dot_layout, "field 'dotLayout'");
    view = finder.findRequiredView(source, R.id.header_back, "method 'back'");
    view.setOnClickListener(new ActivitsBackClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.galleryView = null;
    target.dotLayout = null;
  }
}
