/*
 * Debounced click handler that opens HomeFragment's message center through msg_center; the view
 * binder it stores next to the fragment is not read.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeMsgCenterClickListener extends DebouncingOnClickListener {
    final HomeFragment$$ViewBinder binder;
    private final HomeFragment fragment;

    HomeMsgCenterClickListener(HomeFragment$$ViewBinder binder, HomeFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.msg_center();
    }
}
