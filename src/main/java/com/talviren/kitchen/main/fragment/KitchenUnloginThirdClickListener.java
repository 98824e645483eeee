/*
 * Sends every click not filtered out by the DebouncingOnClickListener base to
 * KitchenUnloginFragment.OnClick, passing along the view the user tapped.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenUnloginThirdClickListener extends DebouncingOnClickListener {
    final KitchenUnloginFragment$$ViewBinder binder;
    private final KitchenUnloginFragment fragment;

    KitchenUnloginThirdClickListener(KitchenUnloginFragment$$ViewBinder binder, KitchenUnloginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.OnClick(view);
    }
}
