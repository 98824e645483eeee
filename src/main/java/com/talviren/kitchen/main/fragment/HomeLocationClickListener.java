/*
 * Debounced click handler for HomeFragment's location view; each click that passes the butterknife
 * debounce calls the fragment's location method.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeLocationClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    private final HomeFragment fragment;

    HomeLocationClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.location();
    }
}
