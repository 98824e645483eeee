/*
 * Passes each click that survives the DebouncingOnClickListener base's repeat-tap filter to
 * KitchenUnloginFragment.OnClick, together with the view that was clicked.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenUnloginFourthClickListener extends DebouncingOnClickListener {
    final KitchenUnloginFragment$$ViewBinder binder;
    private final KitchenUnloginFragment fragment;

    KitchenUnloginFourthClickListener(KitchenUnloginFragment$$ViewBinder binder, KitchenUnloginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
