/*
 * Forwards debounced clicks to KitchenLoginFragment.onClick; the DebouncingOnClickListener base
 * ignores repeat taps that come too quickly and calls doClick only for the first.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class KitchenLoginFourthClickListener extends DebouncingOnClickListener {
    final KitchenLoginFragment$$ViewBinder binder;
    private final KitchenLoginFragment fragment;

    KitchenLoginFourthClickListener(KitchenLoginFragment$$ViewBinder binder, KitchenLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
