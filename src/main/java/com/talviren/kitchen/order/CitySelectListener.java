/*
 * Debounced click handler: a tap on the bound view calls city_select() on the address-writing
 * activity, after the base class has filtered out repeat taps.
 */
package com.talviren.kitchen.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CitySelectListener extends DebouncingOnClickListener {
    final WriteTheAddressActivity$$ViewBinder binder;
    private final WriteTheAddressActivity activity;

    CitySelectListener(WriteTheAddressActivity$$ViewBinder binder, WriteTheAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.city_select();
    }
}
