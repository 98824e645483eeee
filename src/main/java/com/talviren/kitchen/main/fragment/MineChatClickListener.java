/*
 * Debounced click handler that opens chat through MineFragment's chatCenter method once a click
 * passes the butterknife debounce; the binder is not read.
 */
package com.talviren.kitchen.main.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineChatClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    private final MineFragment fragment;

    MineChatClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        super();
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.chatCenter();
    }
}
