/*
 * Connects an ActivitsAddActivity to its layout: bind stores the goods list view on the target and
 * sends header-back clicks to its onClick through ActivitsAddClickListener, and unbind nulls the
 * list field.
 */
package com.talviren.kitchen.enter.activits;

import android.view.View;

import butterknife.ButterKnife;

import com.talviren.kitchen.R;

public class ActivitsAddActivity$$ViewBinder<T extends ActivitsAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.listView = finder.castView(finder.findRequiredView(source, R.id.lv_activitys, "field 'listView'"), R.id.lv_activitys, "field 'listView'");
    view = finder.findRequiredView(source, R.id.header_back, "method 'onClick'");
    view.setOnClickListener(new ActivitsAddClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
