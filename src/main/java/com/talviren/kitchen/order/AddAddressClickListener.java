/*
 * Debounced click handler: a tap on the bound view calls address() on the activity it was built
 * with, after the base class has filtered out repeat taps.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 添加地址点击
 */
class AddAddressClickListener extends DebouncingOnClickListener {
    final AddNewAddressActivity$$ViewBinder binder;
    private final AddNewAddressActivity activity;

    AddAddressClickListener(AddNewAddressActivity$$ViewBinder binder, AddNewAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.address();
    }
}
