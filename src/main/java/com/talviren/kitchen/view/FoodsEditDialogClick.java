/*
 * Routes a click on any view it is attached to into FoodsEditDialog.OnClick. The debouncing base
 * class decides whether a click reaches doClick, and the dialog's switch then picks the callback
 * by view id.
 */
package com.talviren.kitchen.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards clicks to FoodsEditDialog.OnClick. The DebouncingOnClickListener base ignores rapid
 * repeat clicks.
 */
class FoodsEditDialogClick extends DebouncingOnClickListener {
  final FoodsEditDialog$$ViewBinder binder;

  private final FoodsEditDialog dialog;

  FoodsEditDialogClick(FoodsEditDialog$$ViewBinder binder, FoodsEditDialog dialog) {
    super();
    this.binder = binder;

    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.OnClick(view);

  }
}
