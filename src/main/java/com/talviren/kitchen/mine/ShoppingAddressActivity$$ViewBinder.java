/*
 * Wires ShoppingAddressActivity to its layout. Every lookup uses findRequiredView. Five views are
 * stored in fields, and debounced click handlers are attached for selectAll, etLayoutClick (on two
 * views), backButton, addAddress and deleteButton. unbind clears the five fields, but the
 * listeners remain on the views.
 */
package com.talviren.kitchen.mine;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class ShoppingAddressActivity$$ViewBinder<T extends com.talviren.kitchen.mine.ShoppingAddressActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131165717, "field 'mLayout'");
    target.mLayout = finder.castView(view, 2131165717, "field 'mLayout'");
    // The select-all box is both stored as mCheckAll and given the selectAll handler, which
    // receives the tapped view.
    view = finder.findRequiredView(source, 2131165718, "field 'mCheckAll' and method 'selectAll'");
    target.mCheckAll = finder.castView(view, 2131165718, "field 'mCheckAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectAll(p0);
      }
    });
    view = finder.findRequiredView(source, 2131165285, "field 'listview'");
    target.listview = finder.castView(view, 2131165285, "field 'listview'");
    // mEditor and mEditorRlt below both route to etLayoutClick with the tapped view, so either one
    // turns on edit mode.
    view = finder.findRequiredView(source, 2131165721, "field 'mEditor' and method 'etLayoutClick'");
    target.mEditor = finder.castView(view, 2131165721, "field 'mEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.etLayoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, 2131165720, "field 'mEditorRlt' and method 'etLayoutClick'");
    // This view is stored as a plain View without a cast, which matches the View type of
    // mEditorRlt.
    target.mEditorRlt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.etLayoutClick(p0);
      }
    });
    // The back, add and delete views only get handlers; none of them is kept in a field.
    view = finder.findRequiredView(source, 2131165274, "method 'backButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButton();
      }
    });
    view = finder.findRequiredView(source, 2131165715, "method 'addAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addAddress();
      }
    });
    view = finder.findRequiredView(source, 2131165719, "method 'deleteButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteButton();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mLayout = null;
    target.mCheckAll = null;
    target.listview = null;
    target.mEditor = null;
    target.mEditorRlt = null;
  }
}
