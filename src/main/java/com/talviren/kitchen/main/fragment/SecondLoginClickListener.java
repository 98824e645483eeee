/*
 * Forwards a click to KitchenLoginFragment.onClick through ButterKnife's debouncing listener,
 * which drops clicks that arrive before its re-enable post runs.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecondLoginClickListener extends DebouncingOnClickListener {
    final KitchenLoginFragment$$ViewBinder binder;
    private final KitchenLoginFragment fragment ;

    SecondLoginClickListener(KitchenLoginFragment$$ViewBinder binder, KitchenLoginFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Passes the clicked view on, so the fragment can tell which control fired by its id.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
