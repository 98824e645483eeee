/*
 * Passes each click that survives the DebouncingOnClickListener base's repeat-tap filter to
 * KitchenLoginFragment.onClick, together with the view that was clicked.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenLoginSecondClickListener extends DebouncingOnClickListener {
    final KitchenLoginFragment$$ViewBinder binder;
    private final KitchenLoginFragment fragment;

    KitchenLoginSecondClickListener(KitchenLoginFragment$$ViewBinder binder, KitchenLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
      }
    }
