/*
 * Forwards a debounced click to the activity's backButton method. ButterKnife's base class drops
 * rapid repeat clicks, and the target activity is fixed at construction.
 */
package com.talviren.kitchen.enter.openkitchen.enterprise;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackButtonListener extends DebouncingOnClickListener {
    final RealNameActivity$$ViewBinder binder;
    private final RealNameActivity activity;

    BackButtonListener(RealNameActivity$$ViewBinder viewBinder, RealNameActivity activity) {
        this.binder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.backButton();
    }
}
