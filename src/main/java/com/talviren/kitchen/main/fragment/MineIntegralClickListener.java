/*
 * Debounced click handler that calls MineFragment's integralDescr method when a click passes the
 * butterknife debounce; the binder reference it stores is not read.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineIntegralClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    private final MineFragment fragment;

    MineIntegralClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.integralDescr();
    }
}
