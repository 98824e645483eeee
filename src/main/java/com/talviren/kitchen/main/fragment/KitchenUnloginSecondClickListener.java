/*
 * Debounced click listener whose doClick hands the clicked view to KitchenUnloginFragment.OnClick;
 * taps that follow too quickly are dropped by the DebouncingOnClickListener base.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenUnloginSecondClickListener extends DebouncingOnClickListener {
    final KitchenUnloginFragment$$ViewBinder binder;
    private final KitchenUnloginFragment fragment;

    KitchenUnloginSecondClickListener(KitchenUnloginFragment$$ViewBinder binder, KitchenUnloginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
