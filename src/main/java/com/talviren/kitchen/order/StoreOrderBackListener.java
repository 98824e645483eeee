/*
 * Debounced click handler for the store-order screen: a tap calls the activity's backButton(),
 * after the base class has filtered out repeat taps.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * StoreOrderActivity返回按下
 */
class StoreOrderBackListener extends DebouncingOnClickListener {
    final StoreOrderActivity$$ViewBinder binder;
    private final StoreOrderActivity activity;

    StoreOrderBackListener(StoreOrderActivity$$ViewBinder binder, StoreOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.backButton();
    }
}
