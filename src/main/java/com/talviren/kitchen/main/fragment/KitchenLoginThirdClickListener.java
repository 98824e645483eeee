/*
 * Debounced click listener whose doClick hands the clicked view to KitchenLoginFragment.onClick;
 * taps that follow too quickly are dropped by the DebouncingOnClickListener base.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenLoginThirdClickListener extends DebouncingOnClickListener {
    final KitchenLoginFragment$$ViewBinder binder;
    private final KitchenLoginFragment fragment;

    KitchenLoginThirdClickListener(KitchenLoginFragment$$ViewBinder binder, KitchenLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
