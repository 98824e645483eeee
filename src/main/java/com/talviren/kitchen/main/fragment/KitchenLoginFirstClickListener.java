/*
 * Click listener for KitchenLoginFragment: the DebouncingOnClickListener base drops rapid repeat
 * clicks and passes the rest to doClick, which hands the clicked view to the fragment's onClick.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenLoginFirstClickListener extends DebouncingOnClickListener {
    final KitchenLoginFragment$$ViewBinder binder;
    private final KitchenLoginFragment fragment;

    KitchenLoginFirstClickListener(KitchenLoginFragment$$ViewBinder binder, KitchenLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
